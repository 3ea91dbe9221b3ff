/*
 * Holds one account's profile, token and timestamp fields for a user session, filled either all at
 * once by the full constructor or field by field after the no-argument one. The full constructor
 * gives the object its own ProviderInfoList, so the entries it holds are not tied to the list
 * object the caller passed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import com.google.common.collect.ImmutableList;

/** Account fields that are copied into a user session. */
public final class AccountInfo {
  public final ProviderInfoList userInfo;
  public String localId;
  public String email;
  public boolean emailVerified;
  public String displayName;
  public String photoUrl;
  public String refreshToken;
  public long lastLoginAt;
  public long createdAt;
  public boolean anonymous;
  public ParcelableMetadata providerInfo;
  public List providers;
  public final ImmutableList options;

  public AccountInfo(
      String localId,
      String email,
      boolean emailVerified,
      String displayName,
      String phoneNumber,
      ProviderInfoList userInfo,
      String refreshToken,
      long createdAt,
      long lastLoginAt,
      List indexedItems,
      ImmutableList items) {
    this.localId = localId;
    this.email = email;
    this.emailVerified = emailVerified;
    this.displayName = displayName;
    this.photoUrl = phoneNumber;

    // userInfo must be non-null here; a null items list just leaves the new list empty.
    Object providerInfoList = userInfo.items;
    ProviderInfoList temp = new ProviderInfoList((char[]) null, (byte[]) null);
    if (providerInfoList != null) {
      ((List) temp.items).addAll((Collection) providerInfoList);
    }
    this.userInfo = temp;
    this.refreshToken = refreshToken;
    this.createdAt = createdAt;
    this.lastLoginAt = lastLoginAt;
    this.anonymous = false;
    this.providerInfo = null;
    this.providers = indexedItems;
    this.options = items;
  }

  /**
   * Only the two final fields get values here; strings stay null, flags false and timestamps zero.
   */
  public AccountInfo(){
    this.userInfo=new ProviderInfoList((char[]) null, (byte[]) null);
    this.options = ImmutableList.of();
  }
}
