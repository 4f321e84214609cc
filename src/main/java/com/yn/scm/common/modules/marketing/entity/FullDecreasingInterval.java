/*
 * Maps one row of MARKETING_FULL_DECREASING_INTERVAL: an integer min/max pair with a policyPrice,
 * linked lazily to a fullDecreasingSku and to a HomeTextileActivity. HomeTextileActivity holds the
 * list of these rows through mappedBy on homeTextileActivity, so the value set in that field here
 * is what decides the stored foreign key. The numeric getters never return null, and equality
 * rests on the sequence-generated id alone.
 */
package com.yn.scm.common.modules.marketing.entity;

import com.google.common.base.MoreObjects;
import com.yn.scm.common.common.entity.AuditableModel;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Cacheable;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Cacheable(value = false)
@Table(name = "MARKETING_FULL_DECREASING_INTERVAL",
        indexes = { @Index(columnList = "sku"),@Index(columnList = "home_textile_activity") })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class FullDecreasingInterval extends AuditableModel {

	// allocationSize 1 makes each insert draw its own value from the sequence, so ids match
	// sequence values one to one with no pre-allocated blocks.
	@Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MARKETING_FULL_DECREASING_INTERVAL_SEQ")
    @SequenceGenerator(name = "MARKETING_FULL_DECREASING_INTERVAL_SEQ",
                       sequenceName = "MARKETING_FULL_DECREASING_INTERVAL_SEQ",
                       allocationSize = 1)
    private Long id;

	// Starts at 0, but setMin accepts null; getMin then reports 0 again, so a null column reads
	// the same as an explicit 0.
	private Integer min = 0;

	private Integer max = 0;

	// Persist and merge cascade to the sku, so saving an interval that points at a new
	// fullDecreasingSku also saves that sku; deletion does not cascade.
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	private fullDecreasingSku sku;

	private BigDecimal policyPrice = BigDecimal.ZERO;

	// This side holds the foreign key that HomeTextileActivity.fullDecreasingInterval maps by;
	// addFullDecreasingInterval on the activity sets it.
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	private HomeTextileActivity homeTextileActivity;

	// Held as a string but persisted through the Hibernate type registered as json, and marked for
	// lazy loading.
	@Basic(fetch = FetchType.LAZY)
	@Type(type = "json")
	private String attrs;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

	public Integer getMin() {
		return (this.min == null ? 0 : this.min);
	}

	public void setMin(Integer min) {
		this.min = min;
	}

	public Integer getMax() {
		return (this.max == null ? 0 : this.max);
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public fullDecreasingSku getSku() {
		return sku;
	}

	public void setSku(fullDecreasingSku sku) {
		this.sku = sku;
	}

	// A null price reads as BigDecimal.ZERO, so callers can add or compare the result without a
	// null check.
	public BigDecimal getPolicyPrice() {
		return (this.policyPrice == null ? BigDecimal.ZERO : this.policyPrice);
	}

	public void setPolicyPrice(BigDecimal policyPrice) {
		this.policyPrice = policyPrice;
	}

	public HomeTextileActivity getHomeTextileActivity() {
		return homeTextileActivity;
	}

	public void setHomeTextileActivity(HomeTextileActivity homeTextileActivity) {
		this.homeTextileActivity = homeTextileActivity;
	}

	public String getAttrs() {
		return attrs;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}

    // Equal only when both sides have the same non-null id; two unsaved instances with null ids
    // are never equal, even with identical fields, though an instance still equals itself via the
    // identity check above.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullDecreasingInterval)) {
            return false;
        }
        final FullDecreasingInterval other = (FullDecreasingInterval) obj;

        if (getId() == null && other.getId() == null) {
            return false;
        }

        return Objects.equals(getId(), other.getId());
    }

    // A fixed value keeps the hash unchanged when the id is assigned on persist, so an interval
    // put in a hash set before saving is still found after.
    @Override
    public int hashCode() {
        return 31;
    }

    // min, max and policyPrice go through the defaulting getters, so omitNullValues can only drop
    // a null id here.
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", getId())
                .add("min", getMin())
                .add("max", getMax())
                .add("policyPrice", getPolicyPrice())
                .omitNullValues()
                .toString();
    }

}
