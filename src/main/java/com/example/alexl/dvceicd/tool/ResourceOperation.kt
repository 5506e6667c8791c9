/*
 * Collects the address of each RegDataModel into a new list, keeping input order.
 */
package com.example.alexl.dvceicd.tool

import com.example.alexl.dvceicd.data.RegDataModel

class ResourceOperation{
    companion object{
        fun getResourceAddr(list:List<RegDataModel>): List<Int>{
            val addresses=ArrayList<Int>();
            for (t in list) {
                // The !! throws NullPointerException if any model has a null address.
                addresses.add(t.address!!)
            }
            return  addresses
        }
    }
}
