package com.pelmeno.habronretail.utils.db.dao;

/**
 * Thrown by the DAOs and the db helpers when a query on the local database fails; it carries the
 * failure that caused it. Unchecked: some callers (LoginActivity's first read of the user row) call
 * the DAOs outside any try, while most catch it.
 */
public class DAOException extends RuntimeException {

    public DAOException(String message) {
        super(message);
    }

    public DAOException(Throwable cause) {
        super(cause);
    }
}
