/*
 * Pairs a Category with a mutable flag recording whether that category is selected.
 */
package com.pelleren.base.model

import com.pelleren.api_client.entity.category.Category

class CategoryHolder(
    var category: Category,
    var isSelected: Boolean
)
