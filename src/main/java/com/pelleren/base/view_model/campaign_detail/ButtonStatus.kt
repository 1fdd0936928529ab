/*
 * Open, mutable holder for a campaign detail button's enabled, shown, text, point and discount
 * state.
 */
package com.pelleren.base.view_model.campaign_detail

import com.pelleren.utils.Message

open class ButtonStatus(var enabled: Boolean,
                        var display: Boolean,
                        var text: Message,
                        var point:Long = 0,
                        var discount:Long = 0)
