/*
 * Holds a list of comments under data.showBarComment, and each comment has its own list of replies
 * in replyComment. A comment and a reply carry much the same fields: the text in context, a
 * creation time, the author's nick, head image and id, and a liked flag with a like count. data
 * and showBarComment can only be read, but the inner beans have setters for most of their fields.
 * This lets a loaded comment or reply be changed in place, such as its liked flag and count.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class AllCommentModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Offers only a getter, so the comment list can't be replaced from outside; it stays null if
     * nothing filled it.
     */
    public static class DataBean implements Serializable {
        private List<ShowBarCommentBean> showBarComment;

        public List<ShowBarCommentBean> getShowBarComment() {
            return showBarComment;
        }

        /**
         * Has setters for every field except replyMemberNick and replyComment, which code outside
         * the class can only read.
         */
        public static class ShowBarCommentBean implements Serializable {
            private String context;
            private String createTime;
            /**
             * The getter is named isIsLikeComment, and the setter setIsLikeComment, because the
             * field's own name already begins with is.
             */
            private boolean isLikeComment;
            /**
             * A primitive int, so an unset count reads as 0; a like change must update this and
             * isLikeComment together, since nothing here links them.
             */
            private int likeCommentNum;
            /**
             * A primitive long, so a comment with no id reads as 0.
             */
            private long id;
            /**
             * Has a getter and a setter; nothing else in this class reads it.
             */
            private boolean testFlag;
            private String commentHeadImgUrl;
            private String nick;
            /**
             * A primitive long, so a missing author id reads as 0, unlike the boxed Long of a
             * reply.
             */
            private long commentPersonId;
            private String replyMemberNick;
            /**
             * Has no setter; the replies can be reached only through getReplyComment, which
             * returns null if none were set.
             */
            private List<ReplyCommentBean> replyComment;

            public void setContext(String context) {
                this.context = context;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsLikeComment(boolean isLikeComment) {
                this.isLikeComment = isLikeComment;
            }

            public void setLikeCommentNum(int likeCommentNum) {
                this.likeCommentNum = likeCommentNum;
            }

            public void setId(long id) {
                this.id = id;
            }

            public boolean isTestFlag() {
                return testFlag;
            }

            public void setTestFlag(boolean testFlag) {
                this.testFlag = testFlag;
            }

            public String getCommentHeadImgUrl() {
                return commentHeadImgUrl;
            }

            public String getNick() {
                return nick;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public boolean isIsLikeComment() {
                return isLikeComment;
            }

            public int getLikeCommentNum() {
                return likeCommentNum;
            }

            public long getCommentPersonId() {
                return commentPersonId;
            }

            public String getReplyMemberNick() {
                return replyMemberNick;
            }

            public List<ReplyCommentBean> getReplyComment() {
                return replyComment;
            }

            public long getId() {
                return id;
            }

            public void setCommentHeadImgUrl(String commentHeadImgUrl) {
                this.commentHeadImgUrl = commentHeadImgUrl;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setCommentPersonId(long commentPersonId) {
                this.commentPersonId = commentPersonId;
            }

            /**
             * A reply under a comment, with its own liked flag and like count that are separate
             * from the comment's.
             */
            public static class ReplyCommentBean implements Serializable {
                private long id;
                private String context;
                private String createTime;
                /**
                 * Its accessors are isIsLikeReplyComment and setIsLikeReplyComment, following the
                 * field's name as it stands.
                 */
                private boolean isLikeReplyComment;
                private int likeReplyCommentNum;
                private String replyNick;
                private int commentType;
                private String commentHeadImgUrl;
                private String nick;
                /**
                 * A boxed Long that can be null; a caller that unboxes getCommentPersonId into a
                 * long throws NullPointerException when it is unset.
                 */
                private Long commentPersonId;

                public void setId(long id) {
                    this.id = id;
                }

                public void setContext(String context) {
                    this.context = context;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setIsLikeReplyComment(boolean isLikeReplyComment) {
                    this.isLikeReplyComment = isLikeReplyComment;
                }

                public void setLikeReplyCommentNum(int likeReplyCommentNum) {
                    this.likeReplyCommentNum = likeReplyCommentNum;
                }

                public void setReplyNick(String replyNick) {
                    this.replyNick = replyNick;
                }

                public void setCommentType(int commentType) {
                    this.commentType = commentType;
                }

                public void setCommentHeadImgUrl(String commentHeadImgUrl) {
                    this.commentHeadImgUrl = commentHeadImgUrl;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public void setCommentPersonId(Long commentPersonId) {
                    this.commentPersonId = commentPersonId;
                }

                public long getId() {
                    return id;
                }

                public String getContext() {
                    return context;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public boolean isIsLikeReplyComment() {
                    return isLikeReplyComment;
                }

                public int getLikeReplyCommentNum() {
                    return likeReplyCommentNum;
                }

                public String getReplyNick() {
                    return replyNick;
                }

                public String getCommentHeadImgUrl() {
                    return commentHeadImgUrl;
                }

                public String getNick() {
                    return nick;
                }

                public Long getCommentPersonId() {
                    return commentPersonId;
                }
            }
        }
    }
}
