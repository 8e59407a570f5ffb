/*
 * An activity with no members of its own; all behaviour comes from BaseActivity.
 */
package com.bridelia.net.activity.meiyu;

import com.bridelia.net.activity.BaseActivity;

public class NewMeetNiceActivity extends BaseActivity {
}
