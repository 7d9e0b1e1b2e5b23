/*
 * Holds one scheduled item for the domain layer. It links to a customer and property by id and
 * carries type, status, a billing flag, name, detail, number, timing, completion details, crew and
 * employee names, a parent id and a second sync flag for the start date. Identity rests on the id
 * alone: equals and hashCode ignore every other field, so a Job stays a stable key in sets and
 * maps while its other fields change.
 */
package com.bribedor.domain.job;

import com.bribedor.domain.BaseObject;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.property.Property;

import org.joda.time.DateTime;

/**
 * A job, task or visit of the schedule. A new job is an ACTIVE JOB with both dirty flags SYNCED.
 * customer and property are attached by the view models after loading; the mappers do not store
 * them.
 */
public class Job extends BaseObject {

    private long customerId;
    private long propertyId;
    /**
     * Because of these defaults, setType and setStatus are needed only when the loaded value
     * differs from JOB or ACTIVE.
     */
    private JobType type = JobType.JOB;
    private boolean billable;
    private String name;
    private String detail;
    /**
     * num is text, not a number, so ordering by it sorts as strings ("10" before "9").
     */
    private String num;
    /**
     * Nothing here keeps startDate, endTime and the String duration consistent; neither end nor
     * duration is derived from the start.
     */
    private DateTime startDate;
    private DateTime endTime;
    private String duration;
    private JobStatus status = JobStatus.ACTIVE;
    private DateTime completedAt;
    private String completedByUserName;
    private String equipmentName;
    private long crewId;
    private String crewName;
    private String employeeName;
    /**
     * An int, unlike the long ids above it; 0 when not set.
     */
    private int parentId;
    /**
     * A second sync flag kept apart from BaseObject's dirty field; setting one leaves the other
     * unchanged.
     */
    private DirtyStartDate dirtyStartDate = DirtyStartDate.SYNCED;
    /**
     * Not part of equals or hashCode, so a Job whose customer is set still equals one without it.
     */
    private Customer customer;
    private Property property;

    public Job(long id) {
        super(id);
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public JobType getType() {
        return type;
    }

    public void setType(JobType type) {
        this.type = type;
    }

    public boolean isBillable() {
        return billable;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public JobStatus getStatus() {
        return status;
    }

    public void setStatus(JobStatus status) {
        this.status = status;
    }

    public DateTime getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(DateTime completedAt) {
        this.completedAt = completedAt;
    }

    public String getCompletedByUserName() {
        return completedByUserName;
    }

    public void setCompletedByUserName(String completedByUserName) {
        this.completedByUserName = completedByUserName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public long getCrewId() {
        return crewId;
    }

    public void setCrewId(long crewId) {
        this.crewId = crewId;
    }

    public String getCrewName() {
        return crewName;
    }

    public void setCrewName(String crewName) {
        this.crewName = crewName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public DirtyStartDate getDirtyStartDate() {
        return dirtyStartDate;
    }

    public void setDirtyStartDate(DirtyStartDate dirtyStartDate) {
        this.dirtyStartDate = dirtyStartDate;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    /**
     * Jobs are equal by id, so a reloaded instance matches the one kept in a selection.
     */
    @Override
    public boolean equals(Object o) {
        // Returns false for null, since instanceof fails on it. A Job subclass with the same id
        // also matches, and two jobs built with the same id are equal even if every other field
        // differs.
        return this == o || (o instanceof Job && ((Job) o).getId() == getId());
    }

    @Override
    public int hashCode() {
        // Long.hashCode computes (int)(id ^ (id >>> 32)). For id 42 the upper half is 0, so the
        // hash is 42, and equal ids always give equal hashes, as equals requires.
        return Long.hashCode(getId());
    }
}
