/*
 * Maps the META_META_FILE table to an entity holding only a sequence-generated id; an activity
 * refers to such rows for its images and slogan images.
 */
package com.yn.scm.common.modules.meta.entity;

import com.yn.scm.common.common.entity.AuditableModel;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "META_META_FILE")
public class MetaFile extends AuditableModel {

    /**
     * allocationSize 1 means each new row takes its own sequence call.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "META_META_FILE_SEQ")
    @SequenceGenerator(name = "META_META_FILE_SEQ", sequenceName = "META_META_FILE_SEQ", allocationSize = 1)
    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
