package httpapi;

// Stand-in for the web server that shows the pictures uploaded to the app's FTP server: ConstantString.PROFILE_HTTP_URL
// (.../PROFILEIMG/<IMEI>_profileImage.jpg, InHouseAdapter and the other user lists), ConstantString.COMPLAINT_HTTP_URL
// (.../COMPIMG/<image name>, ComplaintAdapter) and the product pictures read at <host>:ConstantString.PORT_IMG
// (.../PRODIMG/<name>, UploadProductToFashionAppActivity, MyShopAdapter ...). GET /<folder>/<name> answers the file uploaded
// to that FTP folder, <FTP home>/<folder>/<name>; a file not there answers 404.
// Served by ApiServer.start(port, dataDir, sqlDataDir, ftpHome).

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.Objects;

final class FtpImages {

    private FtpImages() {
    }

    static void serve(HttpServer http, File ftpHome) {
        http.createContext("/", exchange -> {
            File file = new File(ftpHome, exchange.getRequestURI().getPath());
            if (!file.isFile() || file.getPath().contains("..")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", Objects.toString(URLConnection.guessContentTypeFromName(file.getName()), "application/octet-stream"));
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        });
    }
}
