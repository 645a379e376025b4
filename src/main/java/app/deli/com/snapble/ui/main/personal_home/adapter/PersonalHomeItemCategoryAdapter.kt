/*
 * Builds the category sections of the personal home list from ListItemCategoryData. Each item's
 * type.layoutId is both the view type and the layout built for the row. onCreateViewHolder maps
 * seven known layout ids to their holders and sends every other id to the empty-category holder.
 * onBindViewHolder casts the item to the subclass that belongs to the holder and passes its data.
 * The shared click callback is given to every holder except the empty one. Adding a category
 * therefore needs a matching entry in TypeItemCategoryData, in the create mapping and in the bind
 * dispatch, or its rows fall back to the empty holder and fail its cast.
 */
package app.deli.com.snapble.ui.main.personal_home.adapter

import android.view.View
import android.view.ViewGroup

import app.deli.com.snapble.ui.core.adapter.ActionClick
import app.deli.com.snapble.ui.core.adapter.CallBackData
import app.deli.com.snapble.ui.core.adapter.CoreAdapter
import app.deli.com.snapble.ui.main.personal_home.data.ListItemCategoryData
import app.deli.com.snapble.ui.main.personal_home.data.TypeItemCategoryData
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemChallengeCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemEmptyCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemEventCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemMerchantCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemPeopleCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemPostCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemPromotionCategoryViewHolder
import app.deli.com.snapble.ui.main.personal_home.viewholder.ItemShoppingCategoryViewHolder

/**
 * data is public but only read here; onClickItemWithCallback is the one callback shared by all
 * non-empty holders.
 */
class PersonalHomeItemCategoryAdapter(val data : List<ListItemCategoryData>, private val onClickItemWithCallback: (View, CallBackData, ActionClick) -> Unit) : CoreAdapter() {

    override fun getItemId(position: Int): Long {
        // Stable id is hashCode widened to Long, so equal-hash items collide on id.
        return data[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id lets onCreateViewHolder build the right layout without a
        // separate type table.
        return data[position].type.layoutId
    }

    override fun onBindViewHolder(holder: CoreViewHolder, position: Int) {
        val item = data[position]
        // Each cast assumes the item's subclass matches the holder made from its view type; a
        // mismatch throws ClassCastException. The empty branch also uses !! on title and imageId,
        // so an ItemEmptyCategory with either one null throws NullPointerException while binding.
        when(holder){
            is ItemEmptyCategoryViewHolder -> holder.bindEmptyData((item as ListItemCategoryData.ItemEmptyCategory).title!!, item.imageId!!)
            is ItemPeopleCategoryViewHolder -> holder.bindPeopleData((item as ListItemCategoryData.ItemPeopleCategory).data, onClickItemWithCallback)
            is ItemMerchantCategoryViewHolder -> holder.bindMerchantData((item as ListItemCategoryData.ItemMerchantCategory).data, onClickItemWithCallback)
            is ItemEventCategoryViewHolder -> holder.bindEventData((item as ListItemCategoryData.ItemEventCategory).data, onClickItemWithCallback)
            is ItemChallengeCategoryViewHolder -> holder.bindChallengeData((item as ListItemCategoryData.ItemChallengeCategory).data, onClickItemWithCallback)
            is ItemPromotionCategoryViewHolder -> holder.bindPromotionData((item as ListItemCategoryData.ItemPromotionCategory).data, onClickItemWithCallback)
            is ItemPostCategoryViewHolder -> holder.bindPostData((item as ListItemCategoryData.ItemPostCategory).data, onClickItemWithCallback)
            is ItemShoppingCategoryViewHolder -> holder.bindShoppingData((item as ListItemCategoryData.ItemShoppingCategory).data, onClickItemWithCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoreViewHolder {
        val view = createViewFromDynamicLayoutId(viewType , parent)
        // The comparison is on layout ids, so two category types sharing one layout would always
        // resolve to the first match in this list.
        return when(viewType){
            TypeItemCategoryData.ITEM_PEOPLE_CATEGORY.layoutId -> ItemPeopleCategoryViewHolder(view)
            TypeItemCategoryData.ITEM_MERCHANT_CATEGORY.layoutId -> ItemMerchantCategoryViewHolder(view)
            TypeItemCategoryData.ITEM_EVENT_CATEGORY.layoutId -> ItemEventCategoryViewHolder(view)
            TypeItemCategoryData.ITEM_CHALLENGE_CATEGORY.layoutId -> ItemChallengeCategoryViewHolder(view)
            TypeItemCategoryData.ITEM_PROMOTION_CATEGORY.layoutId -> ItemPromotionCategoryViewHolder(view)
            TypeItemCategoryData.ITEM_POST_CATEGORY.layoutId -> ItemPostCategoryViewHolder(view)
            TypeItemCategoryData.ITEM_SHOPPING_CATEGORY.layoutId -> ItemShoppingCategoryViewHolder(view)
            else  -> ItemEmptyCategoryViewHolder(view)
        }
    }
}
