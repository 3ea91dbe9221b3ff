package unnamed;

import android.view.View;

public final class HostAccessibilityDelegate extends beh {
    final DownloadTipController controller;

    public HostAccessibilityDelegate(DownloadTipController downloadTipController) {
        this.controller = downloadTipController;
    }

    @Override
    public final void c(View view, bgs nodeInfo) {
        super.c(view, nodeInfo);
        String string = this.controller.activity.getString(2131951938);
        // Id 16 matches the platform click action id, so the click is announced with this label.
        nodeInfo.h(new bgr(null, 16, string, null, null));
    }
}
