package com.example.alexl.dvceicd.tool

import com.example.alexl.dvceicd.data.RegDataModel

class ResourceOperation{
    companion object{
        /**
         * Keeps input order; throws if any address is null.
         */
        fun getResourceAddr(list:List<RegDataModel>): List<Int>{
            val list1=ArrayList<Int>();
            for (t in list) {
                list1.add(t.address!!)
            }
            return  list1
        }
    }
}
