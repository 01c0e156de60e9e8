/*
 * Inserts letter headers between adjacent client items of a paging stream, widening the element
 * type to the UI model that headers also belong to.
 */
package com.bratenex.myclients

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.bratenex.myclients.data.ClientsUIModel

internal object ClientsSeparatorTransform :
    (PagingData<ClientsUIModel.Item>) -> PagingData<ClientsUIModel> {
    override fun invoke(pagingData: PagingData<ClientsUIModel.Item>): PagingData<ClientsUIModel> =
        pagingData.insertSeparators(
            generator = ClientsHeaderSeparator()
        )
}
