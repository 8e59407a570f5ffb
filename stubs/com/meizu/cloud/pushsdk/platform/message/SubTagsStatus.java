// Stand-in for the Meizu push SDK's tags status (com.meizu.cloud.pushsdk.platform.message.SubTagsStatus).
package com.meizu.cloud.pushsdk.platform.message;

import java.util.ArrayList;
import java.util.List;

public class SubTagsStatus extends BasicPushStatus {
    private List<String> tags = new ArrayList<>();

    public List<String> getTagList() {
        return tags;
    }

    public void setTagList(List<String> tags) {
        this.tags = tags;
    }
}
