/*
 * Has no properties and carries no data of its own.
 */
package com.dorvinix.user.model

class AdviceModel
