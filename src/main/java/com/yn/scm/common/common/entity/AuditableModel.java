package com.yn.scm.common.common.entity;

import com.vladmihalcea.hibernate.type.json.JsonType;

import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.TypeDef;

/**
 * Base of the module's entities: each declares its own sequence id. Registers the "json" type
 * that the entities' attrs fields use.
 */
@MappedSuperclass
@TypeDef(name = "json", typeClass = JsonType.class)
public abstract class AuditableModel {

    public abstract Long getId();

    public abstract void setId(Long id);
}
