package com.lantetia.signature

/**
 * What is bought: its description and price in fen.
 */
class OrderBean(val body: String, val totalFee: String)
