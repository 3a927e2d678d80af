package com.dorvinix.act.model

class ActHotKeyModel
