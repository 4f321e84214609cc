/*
 * Maps a MARKETING_RANGE_PACK row with a sequence id and a lazily loaded link to its owning
 * activity; the activity tests show that clearing the activity's range packs removes these rows
 * from the database.
 */
package com.yn.scm.common.modules.marketing.entity;

import com.yn.scm.common.common.entity.AuditableModel;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "MARKETING_RANGE_PACK")
public class RangePack extends AuditableModel {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MARKETING_RANGE_PACK_SEQ")
    @SequenceGenerator(name = "MARKETING_RANGE_PACK_SEQ", sequenceName = "MARKETING_RANGE_PACK_SEQ", allocationSize = 1)
    private Long id;

    /**
     * Read lazily, so loading a range pack does not query its activity.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private HomeTextileActivity homeTextileActivity;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Writes only this field; the activity's range-pack list is not changed.
     */
    public void setHomeTextileActivity(HomeTextileActivity homeTextileActivity) {
        this.homeTextileActivity = homeTextileActivity;
    }
}
