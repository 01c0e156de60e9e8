/*
 * Fills a UserRepo's five DAO fields and its WebService field through Dagger's MembersInjector. It
 * keeps one provider per field and, on every injectMembers call, asks each for a value and hands
 * it to the matching static setter. The setters assign package-visible fields directly, so they
 * can also be called with any instance and value and no provider.
 */
package com.bratenex.core.datalayer;

import com.bratenex.core.net.WebService;
import com.bratenex.core.room.dao.ProfessionDao;
import com.bratenex.core.room.dao.SettingsDao;
import com.bratenex.core.room.dao.SubscriptionDao;
import com.bratenex.core.room.dao.UserDao;
import com.bratenex.core.room.dao.WorkSettingsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepo_MembersInjector implements MembersInjector<UserRepo> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<WorkSettingsDao> workSettingsDaoProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<ProfessionDao> professionDaoProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<WebService> webServiceProvider;

  /**
   * The six providers are taken positionally. create passes them in the same order, and swapping
   * two of the DAO arguments would not compile only where their types differ, which here they all
   * do.
   */
  public UserRepo_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<WorkSettingsDao> workSettingsDaoProvider, Provider<SettingsDao> settingsDaoProvider,
      Provider<ProfessionDao> professionDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider, Provider<WebService> webServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.workSettingsDaoProvider = workSettingsDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.professionDaoProvider = professionDaoProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<UserRepo> create(Provider<UserDao> userDaoProvider,
      Provider<WorkSettingsDao> workSettingsDaoProvider, Provider<SettingsDao> settingsDaoProvider,
      Provider<ProfessionDao> professionDaoProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider, Provider<WebService> webServiceProvider) {
    return new UserRepo_MembersInjector(userDaoProvider, workSettingsDaoProvider, settingsDaoProvider, professionDaoProvider, subscriptionDaoProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(UserRepo instance) {
    // Injection runs in a fixed order: userDao, workSettingsDao, settingsDao, professionDao,
    // subscriptionDao, webService. If, say, the profession provider throws, the first three fields
    // are set and the last three stay unassigned.
    injectUserDao(instance, userDaoProvider.get());
    injectWorkSettingsDao(instance, workSettingsDaoProvider.get());
    injectSettingsDao(instance, settingsDaoProvider.get());
    injectProfessionDao(instance, professionDaoProvider.get());
    injectSubscriptionDao(instance, subscriptionDaoProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  /**
   * Each setter writes one field and nothing else, so calling only some of them leaves the other
   * fields as they were.
   */
  public static void injectUserDao(UserRepo instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectWorkSettingsDao(UserRepo instance, WorkSettingsDao workSettingsDao) {
    instance.workSettingsDao = workSettingsDao;
  }

  public static void injectSettingsDao(UserRepo instance, SettingsDao settingsDao) {
    instance.settingsDao = settingsDao;
  }

  public static void injectProfessionDao(UserRepo instance, ProfessionDao professionDao) {
    instance.professionDao = professionDao;
  }

  public static void injectSubscriptionDao(UserRepo instance, SubscriptionDao subscriptionDao) {
    instance.subscriptionDao = subscriptionDao;
  }

  public static void injectWebService(UserRepo instance, WebService webService) {
    instance.webService = webService;
  }
}
