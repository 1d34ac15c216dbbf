package com.obbevio.alive

import com.google.gson.reflect.TypeToken

class DailyOnCreateItemType3Token internal constructor() : TypeToken<ArrayList<Long>>()
