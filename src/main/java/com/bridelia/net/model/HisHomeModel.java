/*
 * Holds one member's home page as read from a response: a top-level wrapper whose data holds the
 * member's profile, an optional shop summary, relation flags, counters, shop details and a
 * location. Each class exposes getters over private fields, with no setter or constructor that
 * fills them, so values arrive only through reflective or serialization-based population. Until
 * then, unset references read null, numbers read 0 and booleans read false. Callers reach nested
 * parts step by step, getData() and then getHisMemberInfo() or getShopInfo(), and any step can
 * return null.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper whose only content is data, which stays null when nothing filled it, so every
 * read must start with a null check on getData().
 */
public class HisHomeModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Flat record mixing member-level and shop-level values: shop id, name, address, background,
     * creator, group list and url appear here and again inside shopInfo as separate fields.
     * Nothing in this class keeps the two copies equal, so a caller should read each value from
     * one source consistently.
     */
    public static class DataBean implements Serializable {
        private HisMemberInfoBean hisMemberInfo;
        private ShopInfoBean shopInfo;
        /**
         * isFriend and friendStatus are kept as raw strings with no fixed set of values here,
         * while attentionStatus is a primitive boolean that reads false when absent, so an unset
         * follow state and a real false look the same.
         */
        private String isFriend;
        private String friendStatus;
        private boolean attentionStatus;
        /**
         * Counts such as hisFans, hisLike, vistNum and karmaValue are strings, so any arithmetic
         * or comparison needs parsing first and must handle null or non-numeric text.
         */
        private String hisFans;
        private String hisLike;
        /**
         * movieList, favorList and groupList are held as plain strings, not as lists of the nested
         * beans below, so any structure inside them has to be parsed by the caller.
         */
        private String movieList;
        private String favorList;
        /**
         * Null unless filled; when present it carries only a like count.
         */
        private MyDynamicMapBean myDynamicMap;
        private String karmaValue;
        private String groupList;
        private String creater;
        private String shopId;
        private String shopAddress;
        private String shopName;
        private String shopIntroduce;
        private String shopBackGroundUrl;
        private String industryType;
        private String shopMobile;
        private String vistNum;
        private String overallRating;
        /**
         * Primitive doubles that default to 0.0, so a record without coordinates reports the point
         * 0.0, 0.0 and cannot be told apart from a real location there through these getters
         * alone.
         */
        private double latitude;
        private double longitude;
        private String shopUrl;

        public HisMemberInfoBean getHisMemberInfo() {
            return hisMemberInfo;
        }

        /**
         * Returns null when no shop object was filled, so check it before reading any shop field
         * through it.
         */
        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public String getFriendStatus() {
            return friendStatus;
        }

        public boolean isAttentionStatus() {
            return attentionStatus;
        }

        public String getHisFans() {
            return hisFans;
        }

        public String getHisLike() {
            return hisLike;
        }

        public String getMovieList() {
            return movieList;
        }

        public String getFavorList() {
            return favorList;
        }

        public MyDynamicMapBean getMyDynamicMap() {
            return myDynamicMap;
        }

        public String getKarmaValue() {
            return karmaValue;
        }

        public String getGroupList() {
            return groupList;
        }

        public String getCreater() {
            return creater;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getShopBackGroundUrl() {
            return shopBackGroundUrl;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getShopMobile() {
            return shopMobile;
        }

        public String getVistNum() {
            return vistNum;
        }

        public String getOverallRating() {
            return overallRating;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        /**
         * Profile of the member whose page this is. Personal attributes, including age, height and
         * weight, are strings shown as received; only richLevel is an int and reads 0 when absent.
         */
        public static class HisMemberInfoBean implements Serializable {
            private String easemobUserName;
            private String gender;
            private String birthday;
            private String imgUrlBack;
            private String age;
            private String constellation;
            private String imgUrl;
            private String nickName;
            private String height;
            private String occupation;
            private String eduBackGround;
            private int richLevel;
            private String signature;
            private String memberId;
            private String mobile;
            private String weight;
            private String bloodType;
            private String nation;
            private String religion;
            private String hometown;
            private String temporaryAddress;
            private String company;
            private String emotionalStatus;
            /**
             * Education and work histories are lists of the nested beans below; each may be null
             * when absent or empty when present, so callers should check both before iterating.
             */
            private List<EduExperienceBean> eduExperience;
            private List<WorkExperienceBean> workExperience;

            public String getEasemobUserName() {
                return easemobUserName;
            }

            public String getGender() {
                return gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getImgUrlBack() {
                return imgUrlBack;
            }

            public String getAge() {
                return age;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeight() {
                return height;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getEduBackGround() {
                return eduBackGround;
            }

            public int getRichLevel() {
                return richLevel;
            }

            public String getSignature() {
                return signature;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getMobile() {
                return mobile;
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

            public String getHometown() {
                return hometown;
            }

            public String getTemporaryAddress() {
                return temporaryAddress;
            }

            public String getCompany() {
                return company;
            }

            public String getEmotionalStatus() {
                return emotionalStatus;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing entries through it
             * changes this bean for every holder.
             */
            public List<EduExperienceBean> getEduExperience() {
                return eduExperience;
            }

            public List<WorkExperienceBean> getWorkExperience() {
                return workExperience;
            }

            /**
             * One education entry; start and end times are strings with no parsing or ordering
             * check, so an end earlier than the start is stored as given.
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

            /**
             * One work entry, with the same unchecked string time span as the education entry plus
             * occupation and company.
             */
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

        /**
         * Nested shop summary holding a subset of the shop fields also present on DataBean;
         * introduction, phone, industry, rating, visit count and coordinates exist only on
         * DataBean and must be read there.
         */
        public static class ShopInfoBean implements Serializable {
            private String shopAddress;
            private String shopName;
            private String creater;
            private String shopId;
            private String shopBackGroundUrl;
            private String groupList;
            private String shopUrl;

            public String getShopAddress() {
                return shopAddress;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCreater() {
                return creater;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopBackGroundUrl() {
                return shopBackGroundUrl;
            }

            public String getGroupList() {
                return groupList;
            }

            public String getShopUrl() {
                return shopUrl;
            }
        }

        /**
         * Single-image entry exposing only imgUrl, which is null when unset.
         */
        public static class FavorListBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Movie card values: likeCounts is text, isLike is an int that reads 0 when absent, and
         * the cover address is reached through getCover().getUrl(), which throws
         * NullPointerException when cover is unset.
         */
        public static class MovieListBean implements Serializable {
            private CoverBean cover;
            private String memberImage;
            private String likeCounts;
            private String memberName;
            private String RMBSign;
            private String title;
            private int isLike;

            public CoverBean getCover() {
                return cover;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public String getLikeCounts() {
                return likeCounts;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getRMBSign() {
                return RMBSign;
            }

            public String getTitle() {
                return title;
            }

            public int getIsLike() {
                return isLike;
            }

            /**
             * Wrapper holding only the cover url string.
             */
            public static class CoverBean implements Serializable {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * Holds just a like count as a string; it has no field for any other value.
         */
        public static class MyDynamicMapBean implements Serializable {
            private String likeCounts;

            public String getLikeCounts() {
                return likeCounts;
            }
        }
    }
}
