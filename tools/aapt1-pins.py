#!/usr/bin/env python3
"""Helpers for android-resources.sh (Debian's aapt1).

aapt1-pins.py <out values dir> <public.xml> <res dir>...
    writes ids.xml (every @+id found in the res dirs) and type-pins.xml (a placeholder entry and a type id for
    every resource type that public.xml does not pin, from 0x02 up; slot 0x01 stays empty).
aapt1-pins.py --compare <checked-in R.java> <generated R.java>
    fails when a field of the checked-in R differs from the generated one.
"""
import os, re, sys

TYPES = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'fraction', 'id',
         'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'navigation', 'plurals', 'raw', 'string', 'style',
         'transition', 'xml']
PLACEHOLDER = {
    'array': '<array name="aapt1_type_pin"/>',
    'attr': '<attr name="aapt1_type_pin" format="boolean"/>',
    'bool': '<bool name="aapt1_type_pin">false</bool>',
    'color': '<color name="aapt1_type_pin">#00000000</color>',
    'dimen': '<dimen name="aapt1_type_pin">0dp</dimen>',
    'fraction': '<item type="fraction" name="aapt1_type_pin">1%</item>',
    'id': '<item type="id" name="aapt1_type_pin"/>',
    'integer': '<integer name="aapt1_type_pin">0</integer>',
    'plurals': '<plurals name="aapt1_type_pin"><item quantity="other">-</item></plurals>',
    'string': '<string name="aapt1_type_pin">-</string>',
    'style': '<style name="aapt1_type_pin"/>',
}


def pins(out, public, res_dirs):
    ids = set()
    for d in res_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    with open(os.path.join(root, f), encoding='utf-8', errors='replace') as fh:
                        ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', fh.read()))
    with open(os.path.join(out, 'ids.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        fh.write('</resources>\n')
    taken = {}
    if os.path.exists(public):
        for t, i in re.findall(r'<public\s+type="(\w+)"[^>]*id="0x7f([0-9a-fA-F]{2})', open(public).read()):
            taken[t] = int(i, 16)
    free = (n for n in range(2, 0x80) if n not in taken.values())
    lines = []
    for t in TYPES:
        if t in taken:
            continue
        n = next(free)
        lines.append(PLACEHOLDER.get(t, '<item type="%s" name="aapt1_type_pin">@null</item>' % t))
        lines.append('<public type="%s" name="aapt1_type_pin" id="0x7f%02x0000"/>' % (t, n))
    with open(os.path.join(out, 'type-pins.xml'), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        fh.writelines('  %s\n' % l for l in lines)
        fh.write('</resources>\n')


def fields(path):
    text = open(path).read()
    heads = list(re.finditer(r'class (\w+) \{', text))
    result = {}
    for h, nxt in zip(heads, heads[1:] + [None]):
        body = text[h.end():nxt.start() if nxt else len(text)]
        for name, value in re.findall(r'int(?:\[\])? (\w+)\s*=\s*(.*?);', body, re.S):
            nums = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
            result[h.group(1) + '.' + name] = nums
    return result


def compare(checked, generated):
    want, got = fields(checked), fields(generated)
    bad = ['%s: checked in %s, aapt %s' % (k, want[k], got.get(k)) for k in sorted(want) if got.get(k) != want[k]]
    if bad:
        sys.exit('%s does not match the resource table (pin these in public.xml):\n  %s' % (checked, '\n  '.join(bad)))


if __name__ == '__main__':
    if sys.argv[1] == '--compare':
        compare(sys.argv[2], sys.argv[3])
    else:
        pins(sys.argv[1], sys.argv[2], sys.argv[3:])
