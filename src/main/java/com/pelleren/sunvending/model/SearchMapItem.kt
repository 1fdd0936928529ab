/*
 * An empty marker interface that declares no members for implementers.
 */
package com.pelleren.sunvending.model

interface SearchMapItem
