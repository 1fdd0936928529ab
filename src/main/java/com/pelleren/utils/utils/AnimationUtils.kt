/*
 * Extensions that turn animator callbacks into optional lambdas and start a scene transition on a
 * view group. Both setListener versions wrap four lambdas, each a no-op by default, in one
 * AnimatorListener. delayTransition puts the given transitions in one TransitionSet with a shared
 * duration and interpolator.
 */
package com.pelleren.utils.utils

import android.animation.Animator
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

/**************************************************************************************************
 *
 * Animation Utilities
 *
 *************************************************************************************************/
inline fun ViewPropertyAnimator.setListener(
	crossinline doOnRepeat: (animation: Animator) -> Unit = {},
	crossinline doOnStart: (animation: Animator) -> Unit = {},
	crossinline doOnEnd: (animation: Animator) -> Unit = {},
	crossinline doOnCancel: (animation: Animator) -> Unit = {}
) {
	// A ViewPropertyAnimator keeps a single listener, so this replaces any listener set on it
	// before.
	setListener(object : Animator.AnimatorListener {
		override fun onAnimationRepeat(p0: Animator) {
			doOnRepeat(p0)
		}

		override fun onAnimationEnd(p0: Animator) {
			doOnEnd(p0)
		}

		override fun onAnimationCancel(p0: Animator) {
			doOnCancel(p0)
		}

		override fun onAnimationStart(p0: Animator) {
			doOnStart(p0)
		}

	})
}

/**
 * addListener appends, so calling this twice on one Animator fires both sets of lambdas.
 */
inline fun Animator.setListener(
	crossinline doOnRepeat: (animation: Animator) -> Unit = {},
	crossinline doOnStart: (animation: Animator) -> Unit = {},
	crossinline doOnEnd: (animation: Animator) -> Unit = {},
	crossinline doOnCancel: (animation: Animator) -> Unit = {}
) = addListener(object : Animator.AnimatorListener {
	override fun onAnimationRepeat(p0: Animator) {
		doOnRepeat(p0)
	}

	override fun onAnimationEnd(p0: Animator) {
		doOnEnd(p0)
	}

	override fun onAnimationCancel(p0: Animator) {
		doOnCancel(p0)
	}

	override fun onAnimationStart(p0: Animator) {
		doOnStart(p0)
	}

})

/**
 * Transitions can be passed positionally only after duration and interpolator; otherwise they must
 * be named.
 */
public fun ViewGroup.delayTransition(
	duration: Long = 200,
	interpolator: Interpolator = AccelerateDecelerateInterpolator(),
	vararg transitions: Transition
) {
	val transitionSet = TransitionSet().also {
		it.setDuration(duration)
		it.setInterpolator(interpolator)
	}

	transitions.forEach {
		transitionSet.addTransition(it)
	}
	// Changes made to this group after this call are animated with the set; with no transitions
	// nothing animates.
	TransitionManager.beginDelayedTransition(this, transitionSet)
}
