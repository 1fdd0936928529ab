package com.pelleren.sunvending.ui.base
