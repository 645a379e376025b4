/*
 * Top-level helpers that fill mutable category lists owned by the caller. The search list is built
 * fresh with six kinds at count 0 and the All entry, set active, added last. The filter and post
 * helpers append to the list they are given and return that same list. Callers therefore need the
 * matching clear function first, or entries pile up as duplicates.
 */
@file:JvmName("SearchCategoryDataKt")

package app.deli.com.snapble.ui.main.personal_home.data

/**
 * Exactly one entry, TYPE_ALL, starts active, and every count starts at 0, so each label is just
 * the bare title.
 */
fun getListSearchCategory(): MutableList<ListSearchCategoryData> {
    val listCategory: MutableList<ListSearchCategoryData> = mutableListOf()
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_POST, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_MERCHANT, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_CHALLENGE, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_EVENT, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_PROMOTION, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_PEOPLE, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_ALL, isSearchCategoryActive = true)))
    return listCategory
}
/**
 * Appends to the given list, so calling it twice adds both entries twice. Your planet is the entry
 * that starts active.
 */
fun getListFilterCategory(listCategory: MutableList<ListSearchCategoryData>): MutableList<ListSearchCategoryData> {
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_YOUR_UNIVERSE, numb = 0)))
    listCategory.add(ListSearchCategoryData.ItemFilterCategory(SearchCategoryData(TypeCategory.TYPE_YOUR_PLANET, isSearchCategoryActive = true)))
    return listCategory
}
fun clearListSearchCategory(listCategory: MutableList<ListSearchCategoryData>) {
    listCategory.clear()
}

/**
 * Each call adds one fixed post item and returns the same list object it was given.
 */
fun getAllListCategory(listAllCategory: MutableList<ListItemCategoryData>): MutableList<ListItemCategoryData> {
    listAllCategory.add(ListItemCategoryData.ItemPostCategory(
        CategoryData(imageCategory = "https://picsum.photos/id/1004/512",
        userName = "Le Minh Anh",
        postName = "Nhung ngay gian cach xa hoi",
        type = TypeCategory.TYPE_POST)
    ))
    return listAllCategory
}
fun clearAllListCategory(listAllCategory: MutableList<ListItemCategoryData>) {
    listAllCategory.clear()
}
/**
 * typeId is matched against a string resource id, not an ordinal, so callers must pass
 * TypeCategory.resourceId. Only the post resource adds an item, and any other id returns the list
 * unchanged.
 */
fun getListCategoryByType(typeId: Int, listCategoryByType: MutableList<ListItemCategoryData>): MutableList<ListItemCategoryData> {
    when (typeId) {
        TypeCategory.TYPE_POST.resourceId -> {
            listCategoryByType.add(ListItemCategoryData.ItemPostCategory(
                CategoryData(imageCategory = "https://picsum.photos/id/1004/512",
                userName = "Le Minh Anh",
                postName = "Nhung ngay gian cach xa hoi",
                type = TypeCategory.TYPE_POST)
            ))
        }
        else -> {}
    }
    return listCategoryByType
}
