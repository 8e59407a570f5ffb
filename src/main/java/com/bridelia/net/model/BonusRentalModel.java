/*
 * Holds a single int rewardAmount, which reads as 0 until it is set.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class BonusRentalModel implements Serializable {
    public int rewardAmount;
}
