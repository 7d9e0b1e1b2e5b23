/*
 * Holds one activity as decoded by Gson and, unlike the other entities, has a setter for every
 * field, so code can build or alter one field by field. Ids are Long except parentId, which is
 * Integer. Dates, end time and duration stay text, and type and status are raw strings not checked
 * against any set of values. Gson maps each field through its @SerializedName key, or through the
 * field name when none is given.
 */
package com.app.bribedor.framework.job;

import com.google.gson.annotations.SerializedName;

/**
 * Gson transport object for an activity (job, task or visit) as the API sends it. Numbers are
 * boxed, so an absent key stays null; dates stay raw strings. JobEntityMapper applies the defaults
 * and parses the dates.
 */
public class JobEntity {
    private Long id;
    @SerializedName("customer_id")
    private Long customerId;
    @SerializedName("property_id")
    private Long propertyId;
    /**
     * Raw strings, so an unknown type or status decodes here without error.
     */
    private String type;
    private String status;
    /**
     * A missing is_billable stays null; isBillable() returns that null, and unboxing it throws.
     */
    @SerializedName("is_billable")
    private Boolean isBillable;
    private String name;
    private String detail;
    /**
     * num is a String, so Gson accepts it whether the JSON sends it as text or as a number.
     */
    private String num;
    @SerializedName("start_date")
    private String startDate;
    /**
     * There is no separate end-date field; the end comes only as end_time text, and duration is
     * free text as sent.
     */
    @SerializedName("end_time")
    private String endTime;
    private String duration;
    @SerializedName("completed_at")
    private String completedAt;
    @SerializedName("completed_by_user_name")
    private String completedByUserName;
    @SerializedName("equipment_name")
    private String equipmentName;
    @SerializedName("crew_id")
    private Long crewId;
    @SerializedName("crew_name")
    private String crewName;
    @SerializedName("employee_name")
    private String employeeName;
    /**
     * parent_id decodes into an Integer, so a value above 2,147,483,647 fails to decode, unlike
     * the Long ids.
     */
    @SerializedName("parent_id")
    private Integer parentId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    public Long getId() {
        return id;
    }

    /**
     * Setters store whatever they are given, including null, with no checks. If Gson serializes
     * this object, its default settings leave null fields out of the output.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean isBillable() {
        return isBillable;
    }

    /**
     * Named setBillable while the getter is isBillable; both use the boxed Boolean.
     */
    public void setBillable(Boolean isBillable) {
        this.isBillable = isBillable;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(String completedAt) {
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

    public Long getCrewId() {
        return crewId;
    }

    public void setCrewId(Long crewId) {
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

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
