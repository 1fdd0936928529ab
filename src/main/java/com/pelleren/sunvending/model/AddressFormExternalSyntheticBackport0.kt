package com.pelleren.sunvending.model
