/*
 * Gson target for a user record that nests another user record through coach. All counts are boxed
 * and read null when the reply omits them, so reading a count meant for the other role gives null,
 * and unboxing it throws. The occupation fields reuse UserConfig.CheckDTO and so share its local
 * selected and index fields. Every nested type is Serializable, as Java serialization of the whole
 * user requires.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, and also a coach's student in the student list. The counts differ by role:
 * coaches get studentCount and appliedLessonCount, students openLessonCount and applyLessonCount.
 */
public class UserInfoBean implements Serializable {

    @SerializedName("userId")
    private String userId;
    @SerializedName("realName")
    private String realName;
    @SerializedName("headIcon")
    private HeadIconDTO headIcon;
    @SerializedName("statusType")
    private StatusDTO statusType;
    /**
     * Null when the reply has no invite block; check it before calling getCode.
     */
    @SerializedName("inviteCode")
    private InviteCodeDTO inviteCode;
    @SerializedName("gender")
    private StatusDTO gender;
    @SerializedName("occupation")
    private UserConfig.CheckDTO occupation;
    @SerializedName("occupationAge")
    private UserConfig.CheckDTO occupationAge;
    /**
     * coinAmount is an Integer; display code must handle null before formatting it.
     */
    @SerializedName("coinAmount")
    private Integer coinAmount;
    /**
     * coach has the same type as its holder; a coach's own coach field is parsed the same way if
     * present, and null ends the chain.
     */
    @SerializedName("coach")
    private UserInfoBean coach;
    @SerializedName("studentCount")
    private Integer studentCount;
    @SerializedName("favorLessonCount")
    private Integer favorLessonCount;
    @SerializedName("appliedLessonCount")
    private Integer appliedLessonCount;
    @SerializedName("applyLessonCount")
    private Integer applyLessonCount;
    @SerializedName("openLessonCount")
    private Integer openLessonCount;
    @SerializedName("inStudyDays")
    private Integer inStudyDays;
    @SerializedName("pushedLessonCount")
    private Integer pushedLessonCount;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public HeadIconDTO getHeadIcon() {
        return headIcon;
    }

    public StatusDTO getStatusType() {
        return statusType;
    }

    public InviteCodeDTO getInviteCode() {
        return inviteCode;
    }

    public StatusDTO getGender() {
        return gender;
    }

    public UserConfig.CheckDTO getOccupation() {
        return occupation;
    }

    public UserConfig.CheckDTO getOccupationAge() {
        return occupationAge;
    }

    public Integer getCoinAmount() {
        return coinAmount;
    }

    public UserInfoBean getCoach() {
        return coach;
    }

    public Integer getStudentCount() {
        return studentCount;
    }

    public Integer getFavorLessonCount() {
        return favorLessonCount;
    }

    public Integer getAppliedLessonCount() {
        return appliedLessonCount;
    }

    public Integer getApplyLessonCount() {
        return applyLessonCount;
    }

    public Integer getOpenLessonCount() {
        return openLessonCount;
    }

    public Integer getInStudyDays() {
        return inStudyDays;
    }

    public Integer getPushedLessonCount() {
        return pushedLessonCount;
    }

    public static class HeadIconDTO implements Serializable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * statusType (code "coach"/"student"/"guest", no 2 = working professional) and gender (no 1 =
     * female, 2 = male) both use this type.
     */
    public static class StatusDTO implements Serializable {

        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        /**
         * no is an Integer; compare it with equals or after a null check, since == with an int
         * literal unboxes it.
         */
        @SerializedName("no")
        private Integer no;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public Integer getNo() {
            return no;
        }

        /**
         * setNo is the only setter in UserInfoBean and its nested types, so gender, or statusType,
         * which shares this type, can change on the parsed user without a new reply.
         */
        public void setNo(Integer no) {
            this.no = no;
        }
    }

    public static class InviteCodeDTO implements Serializable {

        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }
    }
}
