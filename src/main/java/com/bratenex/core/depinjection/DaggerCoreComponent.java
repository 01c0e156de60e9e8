/*
 * Builds the core object graph: a Builder takes optional CoreModule and NetModule instances, and
 * CoreComponentImpl wraps every binding in a DoubleCheck provider. Each object is therefore
 * created lazily on its first get() and then shared for the life of that component. Getters hand
 * out the repositories directly, while the inject methods fill fields of workers, managers,
 * repositories and the ephemeral key provider from those same providers. Every DAO comes from one
 * shared AppDatabase, and every WebService user gets the one instance built from a single
 * Retrofit, Gson and OkHttpClient. All providers are assigned in the constructor, before any
 * getter or inject call can run.
 */
package com.bratenex.core.depinjection;

import android.content.Context;

import com.google.gson.Gson;
import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.AppointmentsRepo_MembersInjector;
import com.bratenex.core.datalayer.ChatRepo;
import com.bratenex.core.datalayer.ChatRepo_MembersInjector;
import com.bratenex.core.datalayer.ClientsRepo;
import com.bratenex.core.datalayer.ClientsRepo_MembersInjector;
import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.PaymentsRepo_MembersInjector;
import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.ServicesRepo_MembersInjector;
import com.bratenex.core.datalayer.UserRepo;
import com.bratenex.core.datalayer.UserRepo_MembersInjector;
import com.bratenex.core.interfaces.CustomEphemeralKeyProvider;
import com.bratenex.core.interfaces.CustomEphemeralKeyProvider_MembersInjector;
import com.bratenex.core.managers.PaymentManager;
import com.bratenex.core.managers.PaymentManager_MembersInjector;
import com.bratenex.core.managers.SubscriptionManager;
import com.bratenex.core.managers.SubscriptionManager_MembersInjector;
import com.bratenex.core.net.WebService;
import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.ClientDao;
import com.bratenex.core.room.dao.ProfessionDao;
import com.bratenex.core.room.dao.ServiceDao;
import com.bratenex.core.room.dao.SettingsDao;
import com.bratenex.core.room.dao.SubscriptionDao;
import com.bratenex.core.room.dao.UserDao;
import com.bratenex.core.room.dao.WorkSettingsDao;
import com.bratenex.core.workmanagers.GetClientsWorkerManager;
import com.bratenex.core.workmanagers.GetClientsWorkerManager_MembersInjector;
import com.bratenex.core.workmanagers.GetServicesWorkerManager;
import com.bratenex.core.workmanagers.GetServicesWorkerManager_MembersInjector;
import com.bratenex.core.workmanagers.GetTranslationWorkerManager;
import com.bratenex.core.workmanagers.GetTranslationWorkerManager_MembersInjector;
import com.bratenex.core.workmanagers.InsertNewIncomingMessageWorker;
import com.bratenex.core.workmanagers.InsertNewIncomingMessageWorker_MembersInjector;
import com.bratenex.core.workmanagers.SubscriptionWorkerManager;
import com.bratenex.core.workmanagers.SubscriptionWorkerManager_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for obtaining a CoreComponent; the private constructor means it is only reached
 * through the static methods.
 */
public final class DaggerCoreComponent {
  private DaggerCoreComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with both modules left unset, so each one defaults to a
   * freshly constructed instance.
   */
  public static CoreComponent create() {
    return builder().build();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * Passing null throws a NullPointerException from Preconditions; to get the default module,
     * skip this call instead and build() creates one.
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Each call returns a new component with its own set of DoubleCheck providers, so objects
     * cached by one component are not shared with a component from a later build() call.
     */
    public CoreComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new CoreComponentImpl(coreModule, netModule);
    }
  }

  /**
   * Holds one cached provider per binding; the getters and inject methods read only these fields,
   * so they must all be set before use.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    private final CoreComponentImpl coreComponentImpl = this;

    /**
     * Supplies the Context that the database factory receives; like every provider here, it runs
     * its module method at most once.
     */
    private Provider<Context> provideAppProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<ChatRepo> provideChatRepoProvider;

    private Provider<AppointmentsRepo> provideAppointmentsRepoProvider;

    private Provider<ClientsRepo> provideClientsRepoProvider;

    private Provider<PaymentsRepo> providePaymentsRepoProvider;

    private Provider<ServicesRepo> provideServicesRepoProvider;

    private Provider<UserRepo> provideUserRepoProvider;

    private Provider<ClientDao> provideClientDaoProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<WebService> provideRetrofitInterfaceProvider;

    private Provider<ServiceDao> provideServiceDaoProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<WorkSettingsDao> provideWorkSettingsDaoProvider;

    private Provider<SettingsDao> provideSettingsDaoProvider;

    private Provider<ProfessionDao> provideProfessionDaoProvider;

    private Provider<SubscriptionDao> provideSubscriptionDaoProvider;

    private CoreComponentImpl(CoreModule coreModuleParam, NetModule netModuleParam) {
      initialize(coreModuleParam, netModuleParam);
    }

    /**
     * Order matters because each factory captures the provider references it is given at creation
     * time. A dependency assigned after its user would be captured as null and fail on the first
     * get().
     */
    private void initialize(final CoreModule coreModuleParam, final NetModule netModuleParam) {
      // The six repository providers depend only on the module, so their order is free. The
      // instances they return are not field-injected here; that happens only through the matching
      // inject(...) call.
      this.provideChatRepoProvider =
          DoubleCheck.provider(CoreModule_ProvideChatRepoFactory.create(coreModuleParam));

      this.provideAppointmentsRepoProvider =
          DoubleCheck.provider(CoreModule_ProvideAppointmentsRepoFactory.create(coreModuleParam));

      this.provideClientsRepoProvider =
          DoubleCheck.provider(CoreModule_ProvideClientsRepoFactory.create(coreModuleParam));

      this.providePaymentsRepoProvider =
          DoubleCheck.provider(CoreModule_ProvidePaymentsRepoFactory.create(coreModuleParam));

      this.provideServicesRepoProvider =
          DoubleCheck.provider(CoreModule_ProvideServicesRepoFactory.create(coreModuleParam));

      this.provideUserRepoProvider =
          DoubleCheck.provider(CoreModule_ProvideUserRepoFactory.create(coreModuleParam));

      // Assigned before provideDatabaseProvider because the database factory captures this
      // provider.
      this.provideAppProvider = DoubleCheck.provider(CoreModule_ProvideAppFactory.create(coreModuleParam));

      // One AppDatabase per component: the first DAO request opens it, and every later DAO request
      // reuses that same instance.
      this.provideDatabaseProvider =
          DoubleCheck.provider(
              CoreModule_ProvideDatabaseFactory.create(coreModuleParam, provideAppProvider));

      // This and the DAO providers that follow all depend on provideDatabaseProvider, so they must
      // come after it.
      this.provideClientDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideClientDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));

      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));

      this.provideOkHttpClientProvider =
          DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam));

      // Gson and OkHttpClient are assigned just above because this factory captures both
      // providers; Retrofit is then built once from them.
      this.provideRetrofitProvider =
          DoubleCheck.provider(
              NetModule_ProvideRetrofitFactory.create(
                  netModuleParam, provideGsonProvider, provideOkHttpClientProvider));

      // Produces the single WebService that every repository injector below receives.
      this.provideRetrofitInterfaceProvider =
          DoubleCheck.provider(
              NetModule_ProvideRetrofitInterfaceFactory.create(
                  netModuleParam, provideRetrofitProvider));

      this.provideServiceDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideServiceDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));

      this.provideUserDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideUserDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));

      this.provideWorkSettingsDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideWorkSettingsDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));

      this.provideSettingsDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideSettingsDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));

      this.provideProfessionDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideProfessionDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));

      this.provideSubscriptionDaoProvider =
          DoubleCheck.provider(
              CoreModule_ProvideSubscriptionDaoFactory.create(
                  coreModuleParam, provideDatabaseProvider));
    }

    /**
     * Returns the same ChatRepo on every call. Calling it alone leaves the repo's fields unset
     * until inject(ChatRepo) is given that instance.
     */
    @Override
    public ChatRepo getChatRepo() {
      return provideChatRepoProvider.get();
    }

    @Override
    public AppointmentsRepo getAppointmentsRepo() {
      return provideAppointmentsRepoProvider.get();
    }

    @Override
    public ClientsRepo getClientsRepo() {
      return provideClientsRepoProvider.get();
    }

    @Override
    public PaymentsRepo getPaymentsRepo() {
      return providePaymentsRepoProvider.get();
    }

    @Override
    public ServicesRepo getServicesRepo() {
      return provideServicesRepoProvider.get();
    }

    @Override
    public UserRepo getUserRepo() {
      return provideUserRepoProvider.get();
    }

    /**
     * Each inject overload delegates to a private helper and discards the returned instance,
     * because the fields are set on the caller's object in place.
     */
    @Override
    public void inject(GetClientsWorkerManager getClientsWorkerManager) {
      injectGetClientsWorkerManager(getClientsWorkerManager);
    }

    @Override
    public void inject(GetServicesWorkerManager getServicesWorkerManager) {
      injectGetServicesWorkerManager(getServicesWorkerManager);
    }

    @Override
    public void inject(GetTranslationWorkerManager getTranslationWorkerManager) {
      injectGetTranslationWorkerManager(getTranslationWorkerManager);
    }

    @Override
    public void inject(SubscriptionWorkerManager subscriptionWorkerManager) {
      injectSubscriptionWorkerManager(subscriptionWorkerManager);
    }

    @Override
    public void inject(InsertNewIncomingMessageWorker insertNewIncomingMessageWorker) {
      injectInsertNewIncomingMessageWorker(insertNewIncomingMessageWorker);
    }

    @Override
    public void inject(SubscriptionManager subscriptionManager) {
      injectSubscriptionManager(subscriptionManager);
    }

    @Override
    public void inject(PaymentManager paymentManager) {
      injectPaymentManager(paymentManager);
    }

    @Override
    public void inject(ClientsRepo clientsRepo) {
      injectClientsRepo(clientsRepo);
    }

    @Override
    public void inject(ServicesRepo servicesRepo) {
      injectServicesRepo(servicesRepo);
    }

    @Override
    public void inject(UserRepo userRepo) {
      injectUserRepo(userRepo);
    }

    @Override
    public void inject(AppointmentsRepo appointmentsRepo) {
      injectAppointmentsRepo(appointmentsRepo);
    }

    @Override
    public void inject(PaymentsRepo paymentsRepo) {
      injectPaymentsRepo(paymentsRepo);
    }

    @Override
    public void inject(ChatRepo chatRepo) {
      injectChatRepo(chatRepo);
    }

    @Override
    public void inject(CustomEphemeralKeyProvider customerEphemeralKeyProvider) {
      injectCustomEphemeralKeyProvider(customerEphemeralKeyProvider);
    }

    /**
     * Each injector call uses provider.get() at that moment, so the first inject of any target may
     * be what actually creates the repositories it needs.
     */
    private GetClientsWorkerManager injectGetClientsWorkerManager(
        GetClientsWorkerManager instance) {
      GetClientsWorkerManager_MembersInjector.injectUserRepo(
          instance, provideUserRepoProvider.get());
      GetClientsWorkerManager_MembersInjector.injectClientsRepo(
          instance, provideClientsRepoProvider.get());
      return instance;
    }

    private GetServicesWorkerManager injectGetServicesWorkerManager(
        GetServicesWorkerManager instance) {
      GetServicesWorkerManager_MembersInjector.injectUserRepo(
          instance, provideUserRepoProvider.get());
      GetServicesWorkerManager_MembersInjector.injectServicesRepo(
          instance, provideServicesRepoProvider.get());
      return instance;
    }

    private GetTranslationWorkerManager injectGetTranslationWorkerManager(
        GetTranslationWorkerManager instance) {
      GetTranslationWorkerManager_MembersInjector.injectUserRepo(
          instance, provideUserRepoProvider.get());
      return instance;
    }

    private SubscriptionWorkerManager injectSubscriptionWorkerManager(
        SubscriptionWorkerManager instance) {
      SubscriptionWorkerManager_MembersInjector.injectUserRepo(
          instance, provideUserRepoProvider.get());
      SubscriptionWorkerManager_MembersInjector.injectPaymentsRepo(
          instance, providePaymentsRepoProvider.get());
      return instance;
    }

    private InsertNewIncomingMessageWorker injectInsertNewIncomingMessageWorker(
        InsertNewIncomingMessageWorker instance) {
      InsertNewIncomingMessageWorker_MembersInjector.injectChatRepo(
          instance, provideChatRepoProvider.get());
      return instance;
    }

    private SubscriptionManager injectSubscriptionManager(SubscriptionManager instance) {
      SubscriptionManager_MembersInjector.injectUserRepo(
          instance, provideUserRepoProvider.get());
      SubscriptionManager_MembersInjector.injectPaymentsRepo(
          instance, providePaymentsRepoProvider.get());
      return instance;
    }

    private PaymentManager injectPaymentManager(PaymentManager instance) {
      PaymentManager_MembersInjector.injectUserRepo(instance, provideUserRepoProvider.get());
      PaymentManager_MembersInjector.injectPaymentsRepo(
          instance, providePaymentsRepoProvider.get());
      return instance;
    }

    /**
     * The first call here may open the database (via the DAO) and build the whole Retrofit stack
     * (via the WebService).
     */
    private ClientsRepo injectClientsRepo(ClientsRepo instance) {
      ClientsRepo_MembersInjector.injectClientDao(instance, provideClientDaoProvider.get());
      ClientsRepo_MembersInjector.injectWebService(
          instance, provideRetrofitInterfaceProvider.get());
      return instance;
    }

    private ServicesRepo injectServicesRepo(ServicesRepo instance) {
      ServicesRepo_MembersInjector.injectServiceDao(
          instance, provideServiceDaoProvider.get());
      ServicesRepo_MembersInjector.injectWebService(
          instance, provideRetrofitInterfaceProvider.get());
      return instance;
    }

    /**
     * Trace of a first call: provideUserDaoProvider.get() calls provideDatabaseProvider.get(),
     * which calls provideAppProvider.get(). The next four DAO lookups reuse that database, and the
     * WebService lookup builds Gson, OkHttpClient and Retrofit once.
     */
    private UserRepo injectUserRepo(UserRepo instance) {
      UserRepo_MembersInjector.injectUserDao(instance, provideUserDaoProvider.get());
      UserRepo_MembersInjector.injectWorkSettingsDao(
          instance, provideWorkSettingsDaoProvider.get());
      UserRepo_MembersInjector.injectSettingsDao(
          instance, provideSettingsDaoProvider.get());
      UserRepo_MembersInjector.injectProfessionDao(
          instance, provideProfessionDaoProvider.get());
      UserRepo_MembersInjector.injectSubscriptionDao(
          instance, provideSubscriptionDaoProvider.get());
      UserRepo_MembersInjector.injectWebService(
          instance, provideRetrofitInterfaceProvider.get());
      return instance;
    }

    /**
     * AppointmentsRepo and PaymentsRepo need only the shared WebService; no DAO is injected into
     * either.
     */
    private AppointmentsRepo injectAppointmentsRepo(AppointmentsRepo instance) {
      AppointmentsRepo_MembersInjector.injectWebService(
          instance, provideRetrofitInterfaceProvider.get());
      return instance;
    }

    private PaymentsRepo injectPaymentsRepo(PaymentsRepo instance) {
      PaymentsRepo_MembersInjector.injectWebService(
          instance, provideRetrofitInterfaceProvider.get());
      return instance;
    }

    /**
     * The UserRepo passed in is the component's shared instance, which has its own fields filled
     * only if inject(UserRepo) has been called on it.
     */
    private ChatRepo injectChatRepo(ChatRepo instance) {
      ChatRepo_MembersInjector.injectWebService(
          instance, provideRetrofitInterfaceProvider.get());
      ChatRepo_MembersInjector.injectUserRepo(instance, provideUserRepoProvider.get());
      return instance;
    }

    /**
     * Receives the same shared UserRepo and PaymentsRepo instances that the managers and workers
     * above get.
     */
    private CustomEphemeralKeyProvider injectCustomEphemeralKeyProvider(
        CustomEphemeralKeyProvider instance) {
      CustomEphemeralKeyProvider_MembersInjector.injectUserRepo(
          instance, provideUserRepoProvider.get());
      CustomEphemeralKeyProvider_MembersInjector.injectPaymentsRepo(
          instance, providePaymentsRepoProvider.get());
      return instance;
    }
  }
}
