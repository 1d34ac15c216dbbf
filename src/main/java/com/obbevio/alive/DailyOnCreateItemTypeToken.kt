package com.obbevio.alive

import com.google.gson.reflect.TypeToken

class DailyOnCreateItemTypeToken internal constructor() : TypeToken<ArrayList<Long>>()
