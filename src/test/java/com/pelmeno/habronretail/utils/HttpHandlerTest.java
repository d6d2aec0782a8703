package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpHandlerTest {

    private static HttpServer serve(final int status, final String body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/retail", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void returnsTheBodyTheServerSends() throws Exception {
        String body = "[{\"TOOLBAR\":\"#112233\",\n\"STATUSBAR\":\"#445566\"}]";
        HttpServer server = serve(200, body);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/retail?id=ColorCodes";
            assertEquals(body, new HttpHandler().makeServiceCall(url));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void returnsNullWhenTheServerAnswersWithAnError() throws Exception {
        HttpServer server = serve(500, "error page");
        try {
            assertNull(new HttpHandler().makeServiceCall("http://127.0.0.1:" + server.getAddress().getPort() + "/api/retail"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void returnsNullWhenNoServerAnswers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        assertNull(new HttpHandler().makeServiceCall("http://127.0.0.1:" + port + "/api/retail"));
    }
}
