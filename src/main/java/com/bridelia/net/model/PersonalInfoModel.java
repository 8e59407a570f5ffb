/*
 * Mirrors a nested reply as success plus data.info. The info object holds the member's profile
 * fields as strings and two lists of education and work history entries. Reading code walks
 * getData().getInfo() and should expect null at either step if the reply lacks that object. Update
 * code builds an InfoBean and sets what changed. Of InfoBean's own fields only imgUrl and the two
 * history lists have setters, while each history entry type has a setter for every field.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in member's personal data (data.info of the member's home reply); an InfoBean with
 * only the changed fields set is also what updatePersonalInfo takes as its "json".
 */
public class PersonalInfoModel implements Serializable {
    /**
     * Declared directly here, unlike the models that extend Response, so success is read from this
     * class's own key.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Every scalar field is a String, including height, weight and birthday, so no unit or
         * date format is enforced; an unset field stays null.
         */
        public static class InfoBean implements Serializable {
            private String imgUrl;
            private String nickName;
            private String mobile;
            private String gender;
            private String birthday;
            private String signature;
            private String height;
            private String weight;
            private String bloodType;
            private String nation;
            private String religion;
            /**
             * Separate from the eduBackGround of each EduExperienceBean; setting one does not
             * change the other.
             */
            private String eduBackGround;
            private String hometown;
            private String temporaryAddress;
            /**
             * These are single values on the profile; each WorkExperienceBean keeps its own
             * occupation and company, and nothing links the two.
             */
            private String occupation;
            private String company;
            private String emotionalStatus;
            private String graduateSchool;
            private String hobby;
            private List<EduExperienceBean> eduExperience;
            /**
             * Null when the reply has no workExperience key, which differs from an empty list, so
             * callers iterating it must check first.
             */
            private List<WorkExperienceBean> workExperience;

            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * No other scalar field has a setter, so this is the one profile value an update
             * object can carry besides the two history lists.
             */
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getSignature() {
                return signature;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getBloodType() {
                return bloodType;
            }

            public String getNation() {
                return nation;
            }

            public String getReligion() {
                return religion;
            }

            public String getEduBackGround() {
                return eduBackGround;
            }

            public String getHometown() {
                return hometown;
            }

            public String getTemporaryAddress() {
                return temporaryAddress;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getCompany() {
                return company;
            }

            public String getEmotionalStatus() {
                return emotionalStatus;
            }

            public String getGraduateSchool() {
                return graduateSchool;
            }

            public String getHobby() {
                return hobby;
            }

            public List<EduExperienceBean> getEduExperience() {
                return eduExperience;
            }

            /**
             * Stores the caller's list reference as is, so later changes to that list show through
             * this bean.
             */
            public void setEduExperience(List<EduExperienceBean> eduExperience) {
                this.eduExperience = eduExperience;
            }

            public List<WorkExperienceBean> getWorkExperience() {
                return workExperience;
            }

            public void setWorkExperience(List<WorkExperienceBean> workExperience) {
                this.workExperience = workExperience;
            }

            /**
             * One school entry; startTime and endTime are plain strings, so ordering, or start
             * coming before end, is not checked here.
             */
            public static class EduExperienceBean implements Serializable {
                private String startTime;
                private String endTime;
                private String eduBackGround;
                private String profession;
                private String school;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getEduBackGround() {
                    return eduBackGround;
                }

                public void setEduBackGround(String eduBackGround) {
                    this.eduBackGround = eduBackGround;
                }

                public String getProfession() {
                    return profession;
                }

                public void setProfession(String profession) {
                    this.profession = profession;
                }

                public String getSchool() {
                    return school;
                }

                public void setSchool(String school) {
                    this.school = school;
                }
            }

            /**
             * One job entry with the same string time range as an education entry, but with
             * occupation and company instead of school, profession and eduBackGround.
             */
            public static class WorkExperienceBean implements Serializable {
                private String startTime;
                private String endTime;
                private String occupation;
                private String company;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getOccupation() {
                    return occupation;
                }

                public void setOccupation(String occupation) {
                    this.occupation = occupation;
                }

                public String getCompany() {
                    return company;
                }

                public void setCompany(String company) {
                    this.company = company;
                }
            }
        }
    }
}
