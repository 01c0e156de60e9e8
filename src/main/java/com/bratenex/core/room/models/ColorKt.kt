package com.bratenex.core.room.models
