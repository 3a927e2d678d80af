package com.dorvinix.act.model

class BannerModel
