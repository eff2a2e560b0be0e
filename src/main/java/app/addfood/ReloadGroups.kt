package app.addfood

/**
 * Builds the group tabs of the "all" tab again (LoadFoodGroupsCoroutine), keeping the open group
 * while it still exists.
 */
data object ReloadGroups : GroupFoodAction
