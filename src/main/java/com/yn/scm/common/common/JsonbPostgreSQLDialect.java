package com.yn.scm.common.common;

import java.sql.Types;

import org.hibernate.dialect.PostgreSQL10Dialect;

/**
 * PostgreSQL dialect that creates the json type's columns (java.sql.Types.OTHER) as jsonb
 * rather than uuid.
 */
public class JsonbPostgreSQLDialect extends PostgreSQL10Dialect {

    public JsonbPostgreSQLDialect() {
        registerColumnType(Types.OTHER, "jsonb");
    }
}
