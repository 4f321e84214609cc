/*
 * Maps a marketing activity row in MARKETING_HOME_TEXTILE_ACTIVITY with its company, status,
 * deposit settings, time windows and two attached image files. It owns five child lists
 * (EventGiftPack, fullDecreasingSku, GiftPack, FullDecreasingInterval and RangePack) whose
 * children hold the foreign key; each add method sets that back-reference, and cascade ALL with
 * orphanRemoval ties the children's lifecycle to the activity. The Sku, DealersLevel and
 * SMArchives sets are many-to-many links owned by this side, with no back-reference. Every
 * collection starts null and is created by the first add call, so remove and clear treat a null
 * collection as empty.
 */
package com.yn.scm.common.modules.marketing.entity;

import com.google.common.base.MoreObjects;
import com.yn.scm.common.common.entity.AuditableModel;
import com.yn.scm.common.modules.company.entity.Company;
import com.yn.scm.common.modules.good.entity.Sku;
import com.yn.scm.common.modules.marketing.enums.ActivityStatus;
import com.yn.scm.common.modules.marketing.enums.HomeTextileActivityType;
import com.yn.scm.common.modules.meta.entity.MetaFile;
import com.yn.scm.common.modules.relation.entity.DealersLevel;
import com.yn.scm.common.modules.relation.entity.SMArchives;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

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
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Cacheable(value = false)
@Table(name = "MARKETING_HOME_TEXTILE_ACTIVITY",
        indexes = { @Index(columnList = "name"),@Index(columnList = "company"),@Index(columnList = "images"),@Index(columnList = "slogan_images") })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class HomeTextileActivity extends AuditableModel {

	// allocationSize 1 means one sequence call per inserted activity, so ids follow the sequence
	// values directly.
	@Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MARKETING_HOME_TEXTILE_ACTIVITY_SEQ")
    @SequenceGenerator(name = "MARKETING_HOME_TEXTILE_ACTIVITY_SEQ",
                       sequenceName = "MARKETING_HOME_TEXTILE_ACTIVITY_SEQ",
                       allocationSize = 1)
    private Long id;

	private String name;

	// Persist and merge cascade to the company, but deleting the activity leaves the company row
	// in place.
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
	private Company company;

	// Persisted by the hypaas ValueEnumType instead of @Enumerated, so the stored form is decided
	// by that type and the enum, not by ordinal or name.
	@Basic
	@Type(type = "com.hypaas.db.hibernate.type.ValueEnumType")
	private ActivityStatus activityStatus;

	// Defaults to FALSE, and getPayDeposit also turns a stored null into FALSE, so the getter
	// never returns null.
	private Boolean payDeposit = Boolean.FALSE;

	private LocalDate depositDeadline;

	private LocalDateTime deadlineForPickup;

	private LocalDateTime rebateTime;

    // One-to-one links to stored files; the table indexes their join columns, images and
    // slogan_images.
    @OneToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private MetaFile images;

    @OneToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private MetaFile sloganImages;

    // Saving or deleting the activity does the same to each EventGiftPack, and a pack taken out of
    // this list is deleted on flush because of orphanRemoval.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "homeTextileActivity", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<EventGiftPack> eventGiftPack;

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "homeTextileActivity", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<fullDecreasingSku> fullDecreasingSku;

    // Join-table link with no mappedBy, so this side owns the rows; adding or removing a Sku
    // changes only the join table, while the cascade persists or merges new Sku instances.
    @ManyToMany(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private Set<Sku> purchasingSku;

	@Basic
	@Type(type = "com.hypaas.db.hibernate.type.ValueEnumType")
	private HomeTextileActivityType homeTextileActivityType;

	private String activityRules;

	private LocalDate storeOpeningStart;

	private LocalDate storeOpeningEnd;

	private LocalDateTime startTime;

	private LocalDateTime endTime;

	private String depositExplain;

    // Owned by this side through a join table, like purchasingSku; persist and merge cascade to
    // new DealersLevel instances.
    @ManyToMany(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private Set<DealersLevel> dealersLevel;

    @ManyToMany(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private Set<SMArchives> sMArchives;

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "homeTextileActivity", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<GiftPack> giftPack;

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "homeTextileActivity", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<FullDecreasingInterval> fullDecreasingInterval;

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "homeTextileActivity", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<RangePack> rangePack;

	// Held as a string but persisted through the Hibernate type registered as json, and marked for
	// lazy loading.
	@Basic(fetch = FetchType.LAZY)
	@Type(type = "json")
	private String attrs;


	// No-argument constructor required by JPA; all collections stay null until a setter or add
	// method supplies one.
	public HomeTextileActivity() {
	}

	// Sets only the name; every other field keeps its default, so payDeposit is FALSE and
	// activityStatus is null.
	public HomeTextileActivity(String name) {
		this.name = name;
	}

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public ActivityStatus getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(ActivityStatus activityStatus) {
		this.activityStatus = activityStatus;
	}

	public Boolean getPayDeposit() {
		return (this.payDeposit == null ? Boolean.FALSE : this.payDeposit);
	}

	public void setPayDeposit(Boolean payDeposit) {
		this.payDeposit = payDeposit;
	}

	public LocalDate getDepositDeadline() {
		return depositDeadline;
	}

	public void setDepositDeadline(LocalDate depositDeadline) {
		this.depositDeadline = depositDeadline;
	}

	public LocalDateTime getDeadlineForPickup() {
		return deadlineForPickup;
	}

	public void setDeadlineForPickup(LocalDateTime deadlineForPickup) {
		this.deadlineForPickup = deadlineForPickup;
	}

	public LocalDateTime getRebateTime() {
		return rebateTime;
	}

	public void setRebateTime(LocalDateTime rebateTime) {
		this.rebateTime = rebateTime;
	}

	public MetaFile getImages() {
		return images;
	}

	public void setImages(MetaFile images) {
		this.images = images;
	}

	public MetaFile getSloganImages() {
		return sloganImages;
	}

	public void setSloganImages(MetaFile sloganImages) {
		this.sloganImages = sloganImages;
	}

	public List<EventGiftPack> getEventGiftPack() {
		return eventGiftPack;
	}

	public void setEventGiftPack(List<EventGiftPack> eventGiftPack) {
		this.eventGiftPack = eventGiftPack;
	}

	// Creates an ArrayList on first use, appends the item, then points the item back at this
	// activity; because the list side is mappedBy, the item's homeTextileActivity is what gets
	// written as the foreign key when the cascade saves it.
	public void addEventGiftPack(EventGiftPack item) {
        if (getEventGiftPack() == null) {
            setEventGiftPack(new ArrayList<>());
        }

        getEventGiftPack().add(item);
        item.setHomeTextileActivity(this);
	}

	// Drops the item from the list only, leaving the item's own back-reference unchanged; with
	// orphanRemoval the row is deleted on flush. A null list means there is nothing to remove.
	public void removeEventGiftPack(EventGiftPack item) {
		if (getEventGiftPack() == null) {
			return;
		}

		getEventGiftPack().remove(item);
	}

    // Empties the existing list in place instead of replacing it, so the same collection instance
    // stays attached and orphanRemoval deletes each former child on flush.
    public void clearEventGiftPack() {
        if (getEventGiftPack() != null) {
            getEventGiftPack().clear();
        }
    }

	public List<fullDecreasingSku> getFullDecreasingSku() {
		return fullDecreasingSku;
	}

	public void setFullDecreasingSku(List<fullDecreasingSku> fullDecreasingSku) {
		this.fullDecreasingSku = fullDecreasingSku;
	}

	// Same pattern as addEventGiftPack: creates the list if null, appends, and sets the child's
	// homeTextileActivity so the foreign key is stored.
	public void addFullDecreasingSku(fullDecreasingSku item) {
        if (getFullDecreasingSku() == null) {
            setFullDecreasingSku(new ArrayList<>());
        }

        getFullDecreasingSku().add(item);
        item.setHomeTextileActivity(this);
	}

	public void removeFullDecreasingSku(fullDecreasingSku item) {
		if (getFullDecreasingSku() == null) {
			return;
		}

		getFullDecreasingSku().remove(item);
	}

    public void clearFullDecreasingSku() {
        if (getFullDecreasingSku() != null) {
            getFullDecreasingSku().clear();
        }
    }

	public Set<Sku> getPurchasingSku() {
		return purchasingSku;
	}

	public void setPurchasingSku(Set<Sku> purchasingSku) {
		this.purchasingSku = purchasingSku;
	}

	// Creates a HashSet on first use and sets no back-reference, since Sku is linked only from
	// this side; a Sku already present, by Sku's equals, is not added twice.
	public void addPurchasingSku(Sku item) {
        if (getPurchasingSku() == null) {
            setPurchasingSku(new HashSet<>());
        }

        getPurchasingSku().add(item);
	}

	// Removing from the set deletes only the join-table row on flush; the Sku entity itself is
	// untouched because removal does not cascade.
	public void removePurchasingSku(Sku item) {
		if (getPurchasingSku() == null) {
			return;
		}

		getPurchasingSku().remove(item);
	}

    public void clearPurchasingSku() {
        if (getPurchasingSku() != null) {
            getPurchasingSku().clear();
        }
    }

	public HomeTextileActivityType getHomeTextileActivityType() {
		return homeTextileActivityType;
	}

	public void setHomeTextileActivityType(HomeTextileActivityType homeTextileActivityType) {
		this.homeTextileActivityType = homeTextileActivityType;
	}

	public String getActivityRules() {
		return activityRules;
	}

	public void setActivityRules(String activityRules) {
		this.activityRules = activityRules;
	}

	public LocalDate getStoreOpeningStart() {
		return storeOpeningStart;
	}

	public void setStoreOpeningStart(LocalDate storeOpeningStart) {
		this.storeOpeningStart = storeOpeningStart;
	}

	public LocalDate getStoreOpeningEnd() {
		return storeOpeningEnd;
	}

	public void setStoreOpeningEnd(LocalDate storeOpeningEnd) {
		this.storeOpeningEnd = storeOpeningEnd;
	}

	public LocalDateTime getStartTime() {
		return startTime;
	}

	public void setStartTime(LocalDateTime startTime) {
		this.startTime = startTime;
	}

	public LocalDateTime getEndTime() {
		return endTime;
	}

	public void setEndTime(LocalDateTime endTime) {
		this.endTime = endTime;
	}

	public String getDepositExplain() {
		return depositExplain;
	}

	public void setDepositExplain(String depositExplain) {
		this.depositExplain = depositExplain;
	}

	public Set<DealersLevel> getDealersLevel() {
		return dealersLevel;
	}

	public void setDealersLevel(Set<DealersLevel> dealersLevel) {
		this.dealersLevel = dealersLevel;
	}

	// Same as addPurchasingSku, for DealersLevel: a HashSet is created on first use and duplicates
	// by equals are ignored.
	public void addDealersLevel(DealersLevel item) {
		if (getDealersLevel() == null) {
			setDealersLevel(new HashSet<>());
		}

		getDealersLevel().add(item);
	}

	public void removeDealersLevel(DealersLevel item) {
		if (getDealersLevel() == null) {
			return;
		}

		getDealersLevel().remove(item);
	}

    public void clearDealersLevel() {
        if (getDealersLevel() != null) {
            getDealersLevel().clear();
        }
    }

	public Set<SMArchives> getsMArchives() {
		return sMArchives;
	}

	public void setsMArchives(Set<SMArchives> sMArchives) {
		this.sMArchives = sMArchives;
	}

	// Adds to the sMArchives set, creating a HashSet first when it is null; the singular method
	// name works on the plural field.
	public void addsMArchive(SMArchives item) {
		if (getsMArchives() == null) {
			setsMArchives(new HashSet<>());
		}

		getsMArchives().add(item);
	}

	public void removesMArchive(SMArchives item) {
		if (getsMArchives() == null) {
			return;
		}

		getsMArchives().remove(item);
	}

    public void clearsMArchives() {
        if (getsMArchives() != null) {
            getsMArchives().clear();
        }
    }

	public List<GiftPack> getGiftPack() {
		return giftPack;
	}

	public void setGiftPack(List<GiftPack> giftPack) {
		this.giftPack = giftPack;
	}

	// Same pattern as addEventGiftPack for GiftPack children; the back-reference set here makes
	// the cascade save the child with this activity's id.
	public void addGiftPack(GiftPack item) {
        if (getGiftPack() == null) {
            setGiftPack(new ArrayList<>());
        }

        getGiftPack().add(item);
        item.setHomeTextileActivity(this);
	}

	public void removeGiftPack(GiftPack item) {
		if (getGiftPack() == null) {
			return;
		}

		getGiftPack().remove(item);
	}

    public void clearGiftPack() {
        if (getGiftPack() != null) {
            getGiftPack().clear();
        }
    }

	public List<FullDecreasingInterval> getFullDecreasingInterval() {
		return fullDecreasingInterval;
	}

	public void setFullDecreasingInterval(List<FullDecreasingInterval> fullDecreasingInterval) {
		this.fullDecreasingInterval = fullDecreasingInterval;
	}

	// Creates the list on first use and sets the interval's homeTextileActivity, the field
	// FullDecreasingInterval maps this relation by. As the list is an ArrayList, adding the same
	// interval twice leaves it in the list twice.
	public void addFullDecreasingInterval(FullDecreasingInterval item) {
        if (getFullDecreasingInterval() == null) {
            setFullDecreasingInterval(new ArrayList<>());
        }

        getFullDecreasingInterval().add(item);
        item.setHomeTextileActivity(this);
	}

	public void removeFullDecreasingInterval(FullDecreasingInterval item) {
		if (getFullDecreasingInterval() == null) {
			return;
		}

		getFullDecreasingInterval().remove(item);
	}

    // Clearing rather than nulling the list lets orphanRemoval delete every interval row that
    // belonged to this activity.
    public void clearFullDecreasingInterval() {
        if (getFullDecreasingInterval() != null) {
            getFullDecreasingInterval().clear();
        }
    }


	public List<RangePack> getRangePack() {
		return rangePack;
	}

	public void setRangePack(List<RangePack> rangePack) {
		this.rangePack = rangePack;
	}

	// Same pattern as addEventGiftPack for RangePack children, including setting the
	// back-reference that carries the foreign key.
	public void addRangePack(RangePack item) {
        if (getRangePack() == null) {
            setRangePack(new ArrayList<>());
        }

        getRangePack().add(item);
        item.setHomeTextileActivity(this);
	}

	public void removeRangePack(RangePack item) {
		if (getRangePack() == null) {
			return;
		}

		getRangePack().remove(item);
	}

    public void clearRangePack() {
        if (getRangePack() != null) {
            getRangePack().clear();
        }
    }

	public String getAttrs() {
		return attrs;
	}

	public void setAttrs(String attrs) {
		this.attrs = attrs;
	}

    // Equal only when both sides share the same non-null id; two unsaved activities are never
    // equal, though an instance always equals itself via the identity check.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTextileActivity)) {
            return false;
        }
        final HomeTextileActivity other = (HomeTextileActivity) obj;

        if (getId() == null && other.getId() == null) {
            return false;
        }

        return Objects.equals(getId(), other.getId());
    }

    // A constant keeps the hash stable across the id being assigned on persist, so an activity put
    // in a hash set before saving is still found after; each instance lands in the same bucket.
    @Override
    public int hashCode() {
        return 31;
    }

    // Prints scalar fields only, so no lazy association is touched; omitNullValues drops unset
    // fields, but payDeposit always appears because its getter turns null into FALSE.
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", getId())
                .add("name", getName())
                .add("activityStatus", getActivityStatus())
                .add("payDeposit", getPayDeposit())
                .add("depositDeadline", getDepositDeadline())
                .add("deadlineForPickup", getDeadlineForPickup())
                .add("rebateTime", getRebateTime())
                .add("homeTextileActivityType", getHomeTextileActivityType())
                .add("activityRules", getActivityRules())
                .add("storeOpeningStart", getStoreOpeningStart())
                .add("storeOpeningEnd", getStoreOpeningEnd())
                .add("startTime", getStartTime())
                .omitNullValues()
                .toString();
    }

}
