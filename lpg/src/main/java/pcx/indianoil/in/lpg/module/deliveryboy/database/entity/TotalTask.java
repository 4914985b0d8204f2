/*
 * Wraps the server's task-list response for Gson: the list of Task objects, plus list-level
 * backlog values, two server date strings, a tracking id and an error code and message. It is not
 * a Room entity, so only the Task elements inside it can be stored, one row each. A JSON reply
 * without AssignedTaskList leaves that field null rather than empty, so callers must check for
 * null before iterating.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalTask {
    @Expose
    @SerializedName("TrackingId")
    private String TrackingId;
    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;
    @Expose
    @SerializedName("ErrorCode")
    private String ErrorCode;
    /**
     * Gson builds each element as a Task through its no-argument constructor, filling only the
     * fields whose JSON names appear in that element.
     */
    @Expose
    @SerializedName("AssignedTaskList")
    private List<Task> AssignedTaskList;
    @Expose
    @SerializedName("BacklogInDays")
    private String BacklogInDays;
    @Expose
    @SerializedName("BackLogDaysThreshold")
    private String BackLogDaysThreshold;

    public String getServerDate() {
        return ServerDate;
    }

    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    @Expose
    @SerializedName("ServerDate")
    private String ServerDate;


    public String getServerCurrentDate() {
        return ServerCurrentDate;
    }

    public void setServerCurrentDate(String serverCurrentDate) {
        ServerCurrentDate = serverCurrentDate;
    }

    /**
     * A separate value from ServerDate above; Task keeps a serverDate and a currentServerDate,
     * which callers must fill from these.
     */
    @Expose
    @SerializedName("ServerCurrentDate")
    private String ServerCurrentDate;

    public List<Task> getAssignedTaskList() {
        return AssignedTaskList;
    }

    public void setAssignedTaskList(List<Task> assignedTaskList) {
        AssignedTaskList = assignedTaskList;
    }

    public String getBackLogDaysThreshold() {
        return BackLogDaysThreshold;
    }

    public void setBackLogDaysThreshold(String backLogDaysThreshold) {
        BackLogDaysThreshold = backLogDaysThreshold;
    }

    public String getBacklogInDays() {
        return BacklogInDays;
    }

    public void setBacklogInDays(String backlogInDays) {
        BacklogInDays = backlogInDays;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    /**
     * Reports only the error and tracking fields; the task list, backlog values and dates are left
     * out, so the printed reply does not show how many tasks arrived.
     */
    @Override
    public String toString() {
        return "{\"Class\":\"" + getClass().getSimpleName() + "\",\"ErrorCode\":\"" + getErrorCode()
                + "\",\"ErrorMessage\":\"" + getErrorMessage() + "\",\"TrackingId\":\"" + getTrackingId() + "\"}";
    }

}
