package com.bratenex.app.stylist.deposits.ui
