/*
 * Holds one search reply split into three sections: challenges, music and beauty logs, each a
 * wrapper around a list. Every list entry implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper and returns a fixed type: 1 for challenges, 2 for music and 3 for
 * beauty logs. That lets entries from all three lists merge into one adapter list, with each row's
 * layout chosen by that number. All fields are read-only and come from the reader, so any section
 * or list may be null when the reply leaves it out.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class RecommentSearchModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A missing section key leaves that getter null, so check it before calling getList on it.
         */
        private ChallengeInfoBean challengeInfo;
        private MusicInfoBean musicInfo;
        private BeautyLogBean beautyLog;

        public ChallengeInfoBean getChallengeInfo() {
            return challengeInfo;
        }

        public MusicInfoBean getMusicInfo() {
            return musicInfo;
        }

        public BeautyLogBean getBeautyLog() {
            return beautyLog;
        }

        public static class ChallengeInfoBean implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Pairs the challenge details with a joinCount; the details sit one level down because
             * each entry nests another challengeInfo object.
             */
            public static class ListBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
                private ChallengeInfoBeanX challengeInfo;
                private int joinCount;

                public ChallengeInfoBeanX getChallengeInfo() {
                    return challengeInfo;
                }

                public int getJoinCount() {
                    return joinCount;
                }

                @Override
                public int getItemType() {
                    // Type 1 marks a challenge row; the three values must stay distinct, or a
                    // mixed list would give two kinds of entry the same layout.
                    return 1;
                }

                /**
                 * Named with an X suffix so it does not clash with the enclosing ChallengeInfoBean
                 * section type.
                 */
                public static class ChallengeInfoBeanX implements Serializable {
                    private String challengeCover;
                    private String challengeTitle;
                    /**
                     * isPay and challengRewardTotal are strings as received; nothing here converts
                     * them to a boolean or a number.
                     */
                    private String isPay;
                    private String challengRewardTotal;
                    private String nickNameOld;
                    private String challengeId;
                    private String challengeIntroduce;
                    private String initiatorMemberId;

                    public String getChallengeCover() {
                        return challengeCover;
                    }

                    public String getChallengeTitle() {
                        return challengeTitle;
                    }

                    public String getIsPay() {
                        return isPay;
                    }

                    public String getChallengRewardTotal() {
                        return challengRewardTotal;
                    }

                    public String getNickNameOld() {
                        return nickNameOld;
                    }

                    public String getChallengeId() {
                        return challengeId;
                    }

                    public String getChallengeIntroduce() {
                        return challengeIntroduce;
                    }

                    public String getInitiatorMemberId() {
                        return initiatorMemberId;
                    }
                }
            }
        }

        public static class MusicInfoBean implements Serializable {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * A music entry holds the track details plus totalUsedCount, an int that reads as 0
             * when the key is absent.
             */
            public static class ListBeanX implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
                private MusicInfo musicInfo;
                private int totalUsedCount;

                public MusicInfo getMusicInfo() {
                    return musicInfo;
                }

                public int getTotalUsedCount() {
                    return totalUsedCount;
                }

                @Override
                public int getItemType() {
                    // Type 2 marks a music row.
                    return 2;
                }

                /**
                 * Track details; id belongs to the music record itself and is separate from the
                 * entry-level totalUsedCount.
                 */
                public static class MusicInfo implements Serializable {
                    private String cover;
                    private String musicName;
                    private String createPersonName;
                    private String id;

                    public String getCover() {
                        return cover;
                    }

                    public String getMusicName() {
                        return musicName;
                    }

                    public String getCreatePersonName() {
                        return createPersonName;
                    }

                    public String getId() {
                        return id;
                    }
                }
            }

            public static class ListBean implements Serializable {
            }
        }

        public static class BeautyLogBean implements Serializable {
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            /**
             * A beauty-log entry is flat, unlike the other two kinds: cover, title, describe,
             * flag, memberName, memberId and id sit directly on the entry with no nested object.
             */
            public static class ListBeanXX implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
                private String cover;
                private String title;
                private String memberName;
                private String describe;
                private int flag;
                private String memberId;
                private String id;

                public String getCover() {
                    return cover;
                }

                public String getTitle() {
                    return title;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getDescribe() {
                    return describe;
                }

                public int getFlag() {
                    return flag;
                }

                public String getMemberId() {
                    return memberId;
                }

                public String getId() {
                    return id;
                }

                @Override
                public int getItemType() {
                    // Type 3 marks a beauty-log row.
                    return 3;
                }
            }

            public static class ListBean implements Serializable {
            }
        }
    }
}
