package com.bridelia.net.model;

import java.io.Serializable;

public class PersonalInfoModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class InfoBean implements Serializable {
            private String imgUrl;

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public static class EduExperienceBean implements Serializable {
                private String startTime;
                private String endTime;
                private String eduBackGround;
                private String profession;
                private String school;

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getEduBackGround() {
                    return eduBackGround;
                }

                public String getProfession() {
                    return profession;
                }

                public String getSchool() {
                    return school;
                }
            }

            public static class WorkExperienceBean implements Serializable {
                private String startTime;
                private String endTime;
                private String occupation;
                private String company;

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getOccupation() {
                    return occupation;
                }

                public String getCompany() {
                    return company;
                }
            }
        }
    }
}
