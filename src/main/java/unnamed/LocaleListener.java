/*
 * Handles language pack status reports for an AsrEventLogger. resetPack and persistPacks do
 * nothing, and only a failed setPackStatus produces output. A failure builds a DeviceInfo holding
 * the locale's language tag, the error number and a region code. That DeviceInfo is wrapped in a
 * SettingsMessage queued through owner.enqueueEvent, after which a MultiAction carrying the locale
 * and error goes to owner.dispatch.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

final class LocaleListener implements LanguagePackStore {
   final AsrEventLogger logger;

   public LocaleListener(AsrEventLogger logger) {
      this.logger = logger;
   }

   @Override
   public final void resetPack(Locale locale) {
   }

   @Override
   public final void setPackStatus(Locale locale, LanguagePackDownloadError error) {
      // A SUCCESS status returns without queuing or dispatching anything.
      if (error != LanguagePackDownloadError.SUCCESS) {
         AsrEventLogger owner = this.logger;
         MessageBuilder builder = DeviceInfo.DEFAULT_INSTANCE.newBuilder();
         String languageTag = locale.toLanguageTag();
         builder.ensureMutable();
         DeviceInfo info = (DeviceInfo)builder.instance;
         // getClass() throws NullPointerException on a null tag before it is stored.
         languageTag.getClass();
         // Each stored field ORs its own presence bit: 1 for the tag, 2 for the error number and 4
         // for the region code.
         info.bits |= 1;
         info.model = languageTag;
         builder.ensureMutable();
         info = (DeviceInfo)builder.instance;
         info.width = error.getNumber();
         info.bits |= 2;
         int code = RecentAccessHelper.toCode(Region.of(owner.context));
         builder.ensureMutable();
         info = (DeviceInfo)builder.instance;
         // The region code is stored one lower than RecentAccessHelper returns, so a code of 1 is
         // stored as 0.
         info.height = code - 1;
         info.bits |= 4;
         DeviceInfo deviceInfo = (DeviceInfo)builder.build();
         builder = SettingsMessage.DEFAULT_INSTANCE.newBuilder();
         builder.ensureMutable();
         SettingsMessage message = (SettingsMessage)builder.instance;
         deviceInfo.getClass();
         message.extensions = deviceInfo;
         message.bitField0 = 18;
         // The settings event is queued before the MultiAction is dispatched.
         owner.enqueueEvent(builder);
         owner.dispatch(new MultiAction(locale, error, 3));
      }

   }

   @Override
   public final void persistPacks(Map packs) {
   }
}
