// Stand-in for Play services' com.google.android.gms.googlehelp.GoogleHelp: a help request. The
// app builds it with the library's full constructor; the stand-in keeps the parts it uses: the
// help context (appContext), the fallback support page (q), the feedback session id (R) and the
// feedback report (v). Play services Help is not served: nothing is sent.
package com.google.android.gms.googlehelp;

import android.net.Uri;

import com.google.android.gms.feedback.ErrorReport;

import java.util.List;

public final class GoogleHelp {
  public final String appContext;
  public Uri q;
  public String R;
  public ErrorReport v;

  public GoogleHelp(
      int versionCode, String appContext, Object account, Object psdBundle, Object searchQuery,
      Object activityTitle, Object backupUri, boolean showContactCard, boolean showSearchBar,
      List<?> overflowMenuItems, Object psdFiles, Object searchContext, Object feedbackPsd,
      int primaryColor, int themeVersion, Object fallbackSupportUri, Object themeSettings,
      List<?> offlineSuggestions, int helpActivityTheme, Object adaptiveHelpContent,
      List<?> tooltipFeatures, boolean helpOnly, ErrorReport errorReport, Object inProductHelp,
      int intentFlags, Object callbacks, int searchCategory, boolean showFeedback,
      boolean showChat, int maxResults, Object chatContext, boolean ossLicenses,
      Object sessionParams, boolean darkTheme, Object supportUrl, boolean compact,
      List<?> contextualHelp, Object escalation, int channel, int entryPoint,
      List<?> products, Object deepLink, Object nodeId, List<?> flags) {
    this.appContext = appContext;
    this.v = errorReport;
  }
}
