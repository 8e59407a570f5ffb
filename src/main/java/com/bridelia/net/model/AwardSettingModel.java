/*
 * Plain public settings: bonus time and total, an int minZansNum, official links, the award date
 * and time, and a list of RewardDetailModel rows.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class AwardSettingModel implements Serializable {
    public String bonusTime;
    public List<RewardDetailModel> detailModels;
    public int minZansNum;
    public String bonusRental;
    public String officialLinks;
    public String awardDate;
    public String awardTime;
}
