package com.pelmeno.habronretail.utils.db;

import java.util.List;

/**
 * The database a helper opens: its file name, the models whose tables it creates, and an optional
 * folder to open the file from (null opens it in the app's database folder).
 */
public class DbConfiguration {

    private final String databaseName;
    private final List<DbModel> models;
    private final String databasePath;

    private DbConfiguration(Builder builder) {
        this.databaseName = builder.databaseName;
        this.models = builder.models;
        this.databasePath = builder.databasePath;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public List<DbModel> getModels() {
        return models;
    }

    public String getDatabasePath() {
        return databasePath;
    }

    public static class Builder {
        private String databaseName;
        private List<DbModel> models;
        private String databasePath;

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder setModels(List<DbModel> models) {
            this.models = models;
            return this;
        }

        public Builder setDatabasePath(String databasePath) {
            this.databasePath = databasePath;
            return this;
        }

        public DbConfiguration build() {
            return new DbConfiguration(this);
        }
    }
}
