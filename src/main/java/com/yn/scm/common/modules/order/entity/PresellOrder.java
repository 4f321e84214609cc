/*
 * JPA entity for a presell order, kept in table ORDER_PRESELL_ORDER, holding buyer and seller
 * company links, an amount and quantity total, several status enums, consignee delivery details, a
 * list of goods detail rows and a JSON attrs column. The getters for amount, orderQuantity,
 * auditConfirm and earnestMoneyStatus turn a null field into zero or FALSE, while their setters
 * store null as given. The add, remove and clear helpers work on the detail list in place and
 * create it only on the first add. Equality rests on the id alone, and hashCode is a constant so
 * it stays the same before and after the id is assigned.
 */
package com.yn.scm.common.modules.order.entity;

import com.google.common.base.MoreObjects;
import com.yn.scm.common.common.entity.AuditableModel;
import com.yn.scm.common.modules.company.entity.Company;
import com.yn.scm.common.modules.order.enums.DocumentStatus;
import com.yn.scm.common.modules.order.enums.PresellOrderStatus;
import com.yn.scm.common.modules.order.enums.PresellReceiveStatus;
import com.yn.scm.common.modules.order.enums.PresellShippingStatus;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

/**
 * 预售订单
 */
@Entity
@Cacheable(false)
@Table(name = "ORDER_PRESELL_ORDER", indexes = {@Index(columnList = "buyer_company"), @Index(columnList = "seller_company")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class PresellOrder extends AuditableModel {

    // The id comes from sequence ORDER_PRESELL_ORDER_SEQ with allocationSize 1, so each insert
    // draws exactly one sequence value and no block of ids is reserved in memory.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ORDER_PRESELL_ORDER_SEQ")
    @SequenceGenerator(name = "ORDER_PRESELL_ORDER_SEQ", sequenceName = "ORDER_PRESELL_ORDER_SEQ", allocationSize = 1)
    private Long id;

    /**
     * 预售单号
     */
    private String presellOrderNumber;
    /**
     * 销售单号
     */
    private String saleOrderNumber;
    /**
     *  部门
     */
    private String department;
    /**
     * 买方
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private Company buyerCompany;
    /**
     * 卖方
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private Company sellerCompany;

    /**
     * 订单金额
     */
    private BigDecimal amount = BigDecimal.ZERO;
    /**
     * 总商品数量
     */
    private Integer orderQuantity = 0;

    /**
     * 预售订单状态
     */
    @Basic
    @Type(type = "com.hypaas.db.hibernate.type.ValueEnumType")
    private PresellOrderStatus orderStatus;
    /**
     * 预售配送状态
     */
    @Basic
    @Type(type = "com.hypaas.db.hibernate.type.ValueEnumType")
    private PresellShippingStatus shippingStatus;
    /**
     * 审核确定
     */
    private Boolean auditConfirm = Boolean.FALSE;
    /**
     * 收货人
     */
    private String consigneeName;
    /**
     * 收货人电话
     */
    private String consigneePhone;
    /**
     * 收货人邮编
     */
    private String consigneeZip;
    /**
     * 详细地址
     */
    private String consigneeAddr;
    /**
     * 定金状态
     */
    private Boolean earnestMoneyStatus = Boolean.FALSE;
    /**
     * 回款状态
     */
    @Basic
    @Type(type = "com.hypaas.db.hibernate.type.ValueEnumType")
    private PresellReceiveStatus receiveStatus;
    /**
     * 凭证状态
     */
    @Basic
    @Type(type = "com.hypaas.db.hibernate.type.ValueEnumType")
    private DocumentStatus documentStatus;
    /**
     * 上传凭证时间
     */
    private LocalDateTime documentDate;
    /**
     * 备注
     */
    private String remark;

    /**
     * 预售订单明细
     */
    @OneToMany(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private List<PresellOrderGoodsDetail> presellOrderGoodsDetail;

    /**
     * 活动ID
     */
    private String activity;
    /**
     * 活动名称
     */
    private String activityName;


    /**
     * 属性
     */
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

    public String getPresellOrderNumber() {
        return presellOrderNumber;
    }

    public void setPresellOrderNumber(String presellOrderNumber) {
        this.presellOrderNumber = presellOrderNumber;
    }

    public String getSaleOrderNumber() {
        return saleOrderNumber;
    }

    public void setSaleOrderNumber(String saleOrderNumber) {
        this.saleOrderNumber = saleOrderNumber;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Company getBuyerCompany() {
        return buyerCompany;
    }

    public void setBuyerCompany(Company buyerCompany) {
        this.buyerCompany = buyerCompany;
    }

    public Company getSellerCompany() {
        return sellerCompany;
    }

    public void setSellerCompany(Company sellerCompany) {
        this.sellerCompany = sellerCompany;
    }

    // Returns ZERO for a null field, for example after setAmount(null) or a NULL column, so
    // callers can do arithmetic without a null check.
    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    // Stores null unchanged; only the getter masks it.
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    // Same null-to-zero rule as getAmount, here with the Integer 0.
    public Integer getOrderQuantity() {
        return orderQuantity == null ? 0 : orderQuantity;
    }

    public void setOrderQuantity(Integer orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public PresellOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(PresellOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public PresellShippingStatus getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(PresellShippingStatus shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    // Null reads as FALSE, so a caller can test the result directly without a null check.
    public Boolean getAuditConfirm() {
        return auditConfirm == null ? Boolean.FALSE : auditConfirm;
    }

    public void setAuditConfirm(Boolean auditConfirm) {
        this.auditConfirm = auditConfirm;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeZip() {
        return consigneeZip;
    }

    public void setConsigneeZip(String consigneeZip) {
        this.consigneeZip = consigneeZip;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    // Same null-to-FALSE rule as getAuditConfirm.
    public Boolean getEarnestMoneyStatus() {
        return earnestMoneyStatus == null ? Boolean.FALSE : earnestMoneyStatus;
    }

    public void setEarnestMoneyStatus(Boolean earnestMoneyStatus) {
        this.earnestMoneyStatus = earnestMoneyStatus;
    }

    public PresellReceiveStatus getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(PresellReceiveStatus receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public DocumentStatus getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(DocumentStatus documentStatus) {
        this.documentStatus = documentStatus;
    }

    public LocalDateTime getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(LocalDateTime documentDate) {
        this.documentDate = documentDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // Hands back the entity's own list, not a copy, and it is null until a list is set or
    // addPresellOrderGoodsDetail runs.
    public List<PresellOrderGoodsDetail> getPresellOrderGoodsDetail() {
        return presellOrderGoodsDetail;
    }

    public void setPresellOrderGoodsDetail(List<PresellOrderGoodsDetail> presellOrderGoodsDetail) {
        this.presellOrderGoodsDetail = presellOrderGoodsDetail;
    }


    // Creates an ArrayList on the first call, so adding never fails on a null list; because it is
    // a List, adding the same item twice keeps both entries.
    public void addPresellOrderGoodsDetail(PresellOrderGoodsDetail item) {
        if (this.getPresellOrderGoodsDetail() == null) {
            this.setPresellOrderGoodsDetail(new ArrayList<>());
        }
        this.getPresellOrderGoodsDetail().add(item);
    }

    // A null list is a no-op; otherwise List.remove drops only the first element equal to item.
    public void removePresellOrderGoodsDetail(PresellOrderGoodsDetail item) {
        if (this.getPresellOrderGoodsDetail() == null) {
            return;
        }
        this.getPresellOrderGoodsDetail().remove(item);
    }

    // Empties the existing list instance rather than replacing it, and leaves a null list as null.
    public void clearPresellOrderGoodsDetail() {
        if (this.getPresellOrderGoodsDetail() != null) {
            this.getPresellOrderGoodsDetail().clear();
        }

    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    // Fetched lazily and mapped with the "json" Hibernate type, although the Java side holds it as
    // a plain String.
    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    // Identity rests only on the database id; other fields play no part, and an instanceof check
    // lets subclasses stored in the same single table match a parent with the same id.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresellOrder)) {
            return false;
        }
        PresellOrder other = (PresellOrder) obj;
        // Two unsaved orders (both ids null) are never equal unless they are the same instance;
        // once persisted with ids 5 and 5 they compare equal through Objects.equals.
        if (this.getId() == null && other.getId() == null) {
            return false;
        }

        return Objects.equals(this.getId(), other.getId());
    }

    // A constant hash keeps an order in the same HashSet bucket when persisting assigns its id,
    // which keeps equals and hashCode consistent; the cost is that every order shares one bucket.
    @Override
    public int hashCode() {
        return 31;
    }

    // Prints only scalar fields up to consigneeZip and touches no company link or detail list, so
    // printing loads none of those lazy relations. omitNullValues drops null fields, while amount,
    // orderQuantity and auditConfirm go through their getters and print 0 or false.
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", getId())
                .add("presellOrderNumber", getPresellOrderNumber())
                .add("saleOrderNumber", getSaleOrderNumber())
                .add("department", getDepartment())
                .add("amount", getAmount())
                .add("orderQuantity", getOrderQuantity())
                .add("orderStatus", getOrderStatus())
                .add("shippingStatus", getShippingStatus())
                .add("auditConfirm", getAuditConfirm())
                .add("consigneeName", getConsigneeName())
                .add("consigneePhone", getConsigneePhone())
                .add("consigneeZip", getConsigneeZip())
                .omitNullValues()
                .toString();
    }
}
