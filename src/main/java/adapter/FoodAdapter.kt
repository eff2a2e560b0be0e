package adapter

/** The add-food list's group adapter, under the name AddFoodAllInvoker imports. */
typealias FoodAdapter = app.adapter.FoodAdapter
