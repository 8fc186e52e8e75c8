/*
 * Read-only holder for a task assignee or copied user. It carries the acting user's code and name
 * and the chosen subordinate's user name, full name, organisation and position, each as code and
 * name. The class has only getters and no constructor arguments, so every value comes from
 * whatever fills the fields.
 */
package com.biz.dayao.entity.rep;

/**
 * 任务执行人/抄送人; underling* 为被选中的下属
 */
public class AddTaskUserEntity {
    private String userCode;
    private String userName;
    private String underlingUserCode;
    private String underlingUserName;
    private String underlingFullName;
    private String underlingOrgCode;
    private String underlingOrgName;
    private String underlingPositionCode;
    private String underlingPositionName;

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUnderlingUserCode() {
        return underlingUserCode;
    }

    public String getUnderlingUserName() {
        return underlingUserName;
    }

    public String getUnderlingFullName() {
        return underlingFullName;
    }

    public String getUnderlingOrgCode() {
        return underlingOrgCode;
    }

    public String getUnderlingOrgName() {
        return underlingOrgName;
    }

    public String getUnderlingPositionCode() {
        return underlingPositionCode;
    }

    public String getUnderlingPositionName() {
        return underlingPositionName;
    }
}
