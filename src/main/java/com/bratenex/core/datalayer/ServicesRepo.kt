/*
 * Mediates between the remote WebService and the local ServiceDao Room cache for services,
 * categories and colors, and forwards further server calls for currency, ordering, display prices
 * and marketing SMS settings. Both dependencies are injected in the init block during
 * construction, so they are set before any method can run. Every network method follows one
 * pattern: a Success response yields its body, while any other NetworkResponse pushes true onto
 * NetworkConnectivityManager.noConnection and returns null, so callers must treat null as failure.
 * fetchCategory is the only path that writes server data into the cache, and the currency it
 * stores in shared preferences is what getCurrency reads back.
 */
package com.bratenex.core.datalayer

import android.content.Context
import android.net.Uri
import com.bratenex.core.App
import com.bratenex.core.NetworkConnectivityManager
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.MultipleOrder
import com.bratenex.core.net.NetworkResponse
import com.bratenex.core.net.WebService
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.GetCategoryResponse
import com.bratenex.core.net.models.GetMarketingCampaignLogSmsResponse
import com.bratenex.core.net.models.GetMarketingCampaignSettingsResponse
import com.bratenex.core.net.models.GetServicesResponse
import com.bratenex.core.net.models.VariousVariablesResponse
import com.bratenex.core.room.dao.ServiceDao
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Color
import com.bratenex.core.room.models.Service
import com.bratenex.core.toInt
import com.bratenex.core.toMultipartOrEmpty
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Currency
import javax.inject.Inject

class ServicesRepo {
    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var serviceDao: ServiceDao

    /**
     * Fills both lateinit fields from the core component built on App.instance, so App.instance
     * must already exist when a ServicesRepo is created.
     */
    init {
        CoreInjectHelper.provideCoreComponent(App.instance).inject(this)
    }

    suspend fun getServices(): List<Service> {
        return serviceDao.selectAllServices()
    }

    suspend fun getServices(active: Boolean): List<Service> {
        // The DAO query takes an Int, so the flag is passed in the form produced by the toInt
        // extension, unlike getServicesCategory, which passes its Boolean straight through.
        return serviceDao.selectAllServices(active.toInt())
    }

    /**
     * Returns the raw server response without touching the cache, and does not check the body's
     * error flag the way fetchCategory does.
     */
    suspend fun getCategoryWithServices(apiToken: String): GetServicesResponse? {
        val result = webService.getServices(apiToken)
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            // Any non-Success result is reported as lost connectivity, whatever its actual cause.
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun updateServices(service: Service) {
        serviceDao.updateServices(service)
    }

    suspend fun getServicesCategory(enabled: Boolean): List<Service> {
        return serviceDao.selectAllJoinCategory(enabled)
    }

    /**
     * A null token makes this a silent no-op, and the caller gets no result telling whether the
     * cache was refreshed.
     */
    suspend fun fetchServices(apiToken: String?) {
        if (apiToken != null) {
            fetchCategory(apiToken)
        }
    }

    suspend fun saveCurrency(apiToken: String, currencyCode: String): BaseResponse? {
        val result = webService.saveCurrency(apiToken, currencyCode)
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun fetchCategory(apiToken: String) {
        // The two requests run one after the other, and the second is sent even if the first has
        // already failed. The extra argument passed to getCategories here is one that
        // getCategoryFromApi omits.
        val resultCategory = webService.getCategories(apiToken, 1)
        val serviceResult = webService.getServices(apiToken)

        // These lists stay empty unless both responses succeed without errors, and only then are
        // they filled and inserted.
        val listColor = ArrayList<Color>()
        val listCategory = ArrayList<Category>()
        val listService = ArrayList<Service>()

        if (resultCategory is NetworkResponse.Success && serviceResult is NetworkResponse.Success) {
            // If either body reports an error, the cache is kept as it is.
            if (!resultCategory.body.error && !serviceResult.body.error) {
                // The currency is saved before the database insert, so it is updated even if the
                // insert later throws.
                setCurrency(serviceResult.body.currency)
                listService.addAll(serviceResult.body.services)
                listColor.addAll(resultCategory.body.colors)
                listCategory.addAll(resultCategory.body.categories)
            } else return
        } else {
            // Unlike the other network methods, a failed request here returns without signalling
            // noConnection.
            return
        }
        //insert to DB
        serviceDao.insert(listColor, listCategory, listService)
    }

    /**
     * A null or blank code falls back to "USD": for example, "" is stored as "USD". apply writes
     * asynchronously. The preferences name and key must match those used by getCurrency.
     */
    fun setCurrency(currency: String?) {
        val preferences = App.instance.getSharedPreferences("BrateNexSharedPreferences", Context.MODE_PRIVATE)
        val finalCurrency = if (currency.isNullOrBlank()) "USD" else currency

        val editor = preferences.edit()
        editor.putString("currency", finalCurrency)
        editor.apply()
    }

    fun getCurrency(): Currency {
        val preferences = App.instance.getSharedPreferences("BrateNexSharedPreferences", Context.MODE_PRIVATE)

        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise.
        // setCurrency stores any non-blank string the server sends, so an unrecognised stored code
        // makes this call throw.
        return if (preferences.contains("currency")) {
            Currency.getInstance(preferences.getString("currency", "USD"))
        } else {
            Currency.getInstance("USD")
        }
    }

    suspend fun saveService(
        apiToken: String,
        data: Map<String, String>,
        uri: Uri? = null
    ): BaseResponse? {
        // A null uri gives a null file. The fixed name "file" means every call reuses the same
        // cache file, and FileOutputStream truncates it, so a previous upload's contents are
        // overwritten.
        val file = convertUriToFile(App.instance, "file", uri)
        val part = file.toMultipartOrEmpty()

        return when (val result = webService.saveService(apiToken, data, part)) {
            is NetworkResponse.Success -> {
                //The file has been read. It's no longer needed. Delete it
                file?.delete()

                result.body
            }
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    /**
     * Converts a [Uri] to a [File].
     * @return The [File] saved on the cache directory of the specified location.
     */
    private fun convertUriToFile(context: Context, name: String, uri: Uri?): File? {
        // Returns a File whenever uri is non-null, even if opening failed, so the file may be
        // empty. Returns null if copying failed.
        var returnVal: File? = null

        uri?.also {

            // createNewFile returns false when the file already exists, which is harmless because
            // the stream opened below truncates it anyway.
            returnVal = File(context.cacheDir, name)
            returnVal?.createNewFile()

            // ContentResolver.openInputStream throws FileNotFoundException when the uri cannot be
            // opened. It is not caught here, so it propagates to saveService.
            val input = context.contentResolver.openInputStream(it)

            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(returnVal)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            try {
                // readBytes loads the whole source into memory before writing, so very large
                // content is held entirely in one array.
                output?.write(input?.readBytes())
                output?.flush()
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // Nulling the reference does not remove the partly written file, which remains in
                // the cache directory.
                returnVal = null
            } finally {
                // The stream may already have been closed in the try block, so these closes are
                // wrapped in runCatching to absorb any error from closing twice.
                runCatching { output?.close() }
                runCatching { input?.close() }
            }
        }

        return returnVal
    }

    suspend fun setMultipleServiceOrder(
        apiToken: String,
        body: List<MultipleOrder>
    ): BaseResponse? {

        // The order list is forwarded exactly as given, and nothing is reordered or written to the
        // local cache.
        return when (val result = webService.setMultipleServiceOrder(apiToken, body)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun getVariousVariables(apiToken: String): VariousVariablesResponse? {

        return when (val result = webService.getVariousVariables(apiToken)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun deleteService(
        apiToken: String,
        id: Int
    ): BaseResponse? {

        return when (val result = webService.deleteservice(apiToken, id)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    /**
     * The display value is forwarded unchanged as an Int.
     */
    suspend fun saveDisplayPrices(
        apiToken: String,
        display: Int
    ): BaseResponse? {

        return when (val result = webService.saveDisplayPrices(apiToken, display)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    suspend fun saveCategory(
        apiToken: String,
        category: Category
    ): BaseResponse? {

        // The category is sent field by field, so these arguments must stay in the same order as
        // the parameters of WebService.saveServiceCategory. The local cache is not updated here.
        val result = webService.saveServiceCategory(
            apiToken,
            category.idCategory, category.name, category.active, category.color_id, category.ord
        )
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun getCategoryFromApi(apiToken: String): GetCategoryResponse? {
        // Omits the second argument that fetchCategory passes, so whatever default getCategories
        // declares applies here.
        val result = webService.getCategories(apiToken)
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun deleteCategoryFromApi(
        apiToken: String,
        id: Int
    ): BaseResponse? {

        val result = webService.deleteServiceCategory(apiToken, id)
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            NetworkConnectivityManager.noConnection.onNext(true)
            null
        }
    }

    suspend fun setMultipleCategoriesOrder(
        apiToken: String,
        body: List<MultipleOrder>
    ): BaseResponse? {

        return when (val result = webService.setMultipleCategoriesOrder(apiToken, body)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
                null
            }
        }
    }

    /**
     * Reads only cached colors, which exist only after a successful fetchCategory.
     */
    suspend fun getColors(): List<Color> {
        return serviceDao.selectAllColors()
    }

    suspend fun getMarketingCampaignSettings(
        apiToken: String
    ): GetMarketingCampaignSettingsResponse? {
        return when (val result = webService.getMarketingCampaignSettings(apiToken)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)

                null
            }
        }
    }

    suspend fun getMarketingSmsCampaignLog(
        apiToken: String
    ): GetMarketingCampaignLogSmsResponse? {
        return when (val result = webService.getMarketingCampaignLogSms(apiToken)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)

                null
            }
        }
    }

    suspend fun saveAutoreloadSmsSettings(
        apiToken: String, enable: Int, autoreloadNumber: Int,
        autoreloadLimit: Int, paymentMethod: String?
    ): BaseResponse? {

        // paymentMethod may be null and is forwarded as is. The Int arguments pass through without
        // any range check here.
        return when (val result = webService.saveAutoreloadSmsSettings(apiToken, enable, autoreloadNumber,
            autoreloadLimit, paymentMethod)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)

                null
            }
        }
    }

    suspend fun saveMarketingCampaignPaymentMethod(apiToken: String, paymentToken:String): BaseResponse? {

        return when (val result = webService.saveMarketingCampaignPaymentMethod(apiToken, paymentToken)) {
            is NetworkResponse.Success -> result.body
            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)

                null
            }
        }
    }
}
