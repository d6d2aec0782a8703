package com.pelmeno.habronretail.utils.db.dao;

/**
 * Thrown by the DAOs and the db helpers when a query on the local database fails; it carries the
 * failure that caused it.
 */
public class DAOException extends Exception {

    public DAOException(String message) {
        super(message);
    }

    public DAOException(Throwable cause) {
        super(cause);
    }
}
